/*
 * Carries a job's id, RenderState, start time and elapsed time; ordering puts lower state levels
 * first and, within one level, the later-started job first.
 */
package unnamed;

import java.io.Serializable;

public class Job implements Serializable, Comparable
{
	private int id;
	public long startTime;
	public RenderState state;
	public int elapsedMillis;

	public int getId()
	{
		return id;
	}

	public int compareByPriority(Job other)
	{
		return state.level == other.state.level ? (int)(other.startTime - startTime) : state.level - other.state.level;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	@Override
	public int compareTo(Object other)
	{
		return compareByPriority((Job)other);
	}

	@Override
	public String toString()
	{
		return "Job " + id + " (" + state + ")";
	}
}
