/*
 * Keeps jobs in insertion order in one list and answers the lookups a queue needs: the first job
 * in a given state, removal by id, pruning of finished or failed jobs, and snapshot copies. Each
 * lookup returns the earliest-added match, or null when none matches.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class JobList<J extends Job> implements Serializable
{
	private final ArrayList<J> jobs = new ArrayList<J>();

	int getCount()
	{
		return jobs.size();
	}

	/**
	 * Only the first job with a matching id is removed, and null is returned when none matches;
	 * removal waits until after the loop because changing the list inside a for-each would throw
	 * ConcurrentModificationException.
	 */
	J removeById(int id)
	{
		J removedJob = null;
		for (J job : jobs)
		{
			if (job.getId() == id)
			{
				removedJob = job;
				break;
			}
		}
		if (removedJob != null)
		{
			jobs.remove(removedJob);
		}
		return removedJob;
	}

	void add(J job)
	{
		jobs.add(job);
	}

	J findQueued()
	{
		J nextJob = null;
		for (J job : jobs)
		{
			if (job.state == RenderState.QUEUED)
			{
				nextJob = job;
				break;
			}
		}
		return nextJob;
	}

	public void removeFinished()
	{
		Iterator<J> it = jobs.iterator();
		while (it.hasNext())
		{
			J job = it.next();
			if (job.state == RenderState.FINISHED ||
				job.state == RenderState.FAILED)
			{
				it.remove();
			}
		}
	}

	J findRunning()
	{
		J currentJob = null;
		for (J job : jobs)
		{
			if (job.state == RenderState.RUNNING)
			{
				currentJob = job;
				break;
			}
		}
		return currentJob;
	}

	/**
	 * Builds a new list, so callers can reorder or clear it without affecting this one, though the
	 * job objects are shared.
	 */
	public ArrayList<J> copyAll()
	{
		ArrayList<J> updatedJobs = new ArrayList<J>();
		for (J job : jobs)
		{
			updatedJobs.add(job);
		}
		return updatedJobs;
	}

	public ArrayList<J> copyActive()
	{
		ArrayList<J> activeJobs = new ArrayList<J>();

		for (J job : jobs)
		{
			if (job.state == RenderState.RUNNING ||
				job.state == RenderState.QUEUED)
			{
				activeJobs.add(job);
			}
		}
		return activeJobs;
	}

}
