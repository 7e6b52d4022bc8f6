/*
 * Runs jobs one at a time. enqueue assigns an id, stores the job and starts it at once when
 * nothing else is active. Finishing, failing or cancelling the running job then starts the first
 * queued job. Every change is reported through listener, which must be set before any of these
 * calls; being transient, it is null after deserialization.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class JobQueue<J extends Job> implements Serializable
{
	private final JobList<J> jobs = new JobList<J>();
	public transient JobListener<J> listener;

	/**
	 * State and start time are set before the callbacks, so listeners already see the job as
	 * running, with its timestamp.
	 */
	private void startJob(J newJob)
	{
		newJob.state = RenderState.RUNNING;
		newJob.startTime = System.currentTimeMillis();
		listener.onJobStarting(newJob);
		listener.onJobStarted(newJob);
	}

	private void notifyIfEmpty()
	{
		if (jobs.getCount() == 0)
		{
			listener.onIdle();
		}
	}

	private boolean startNextJob()
	{
		boolean started = false;
		J nextJob = jobs.findQueued();
		if (nextJob != null)
		{
			started = true;
			startJob(nextJob);
		}
		else
		{
			listener.onNoQueuedJob();
		}
		return started;
	}

	public void clearFinished()
	{
		jobs.removeFinished();
		notifyIfEmpty();
	}

	/**
	 * The running job is looked up before removal because it is gone from the list afterwards.
	 * Callbacks and the hand-off to the next job happen only when the removed job was the running
	 * one; removing a queued or finished job this way stays silent.
	 */
	public void cancelJob(int id)
	{
		J currentJob = jobs.findRunning();
		J removedJob = jobs.removeById(id);
		if (removedJob != null && currentJob != null && currentJob.getId() == id)
		{
			listener.onJobDetached(currentJob);
			listener.onJobCancelled(currentJob);
			if (!startNextJob())
			{
				notifyIfEmpty();
			}
		}
	}

	/**
	 * elapsedMillis is the wall-clock time since startJob, cast to int. The next queued job is
	 * started even when no job was running.
	 */
	public void finishRunningJob(long bytesWritten)
	{
		J runningJob = jobs.findRunning();
		if (runningJob != null)
		{
			runningJob.state = RenderState.FINISHED;
			runningJob.elapsedMillis = (int)(System.currentTimeMillis() - runningJob.startTime);
			listener.onJobFinished(runningJob, bytesWritten);
		}
		startNextJob();
	}

	/**
	 * The id comes from nextJobId. The job is counted after being added, so a count of 1 or
	 * less means no other job is active and it starts at once.
	 */
	public void enqueue(J job)
	{
		job.setId(listener.nextJobId());
		jobs.add(job);

		// This must come before the count, because copyActive counts only RUNNING or QUEUED jobs;
		// with one job already running the count is 2, so the new job waits and onJobQueued fires.
		job.state = RenderState.QUEUED;
		if (getActiveCount() <= 1)
		{
			startJob(job);
		}
		else
		{
			listener.onJobQueued(job);
		}
		listener.onJobAdded(job);
	}

	/**
	 * Unlike finishing, a failure leaves elapsedMillis untouched and also reports the job as
	 * detached.
	 */
	public void failRunningJob(String message, boolean recoverable)
	{
		J runningJob = jobs.findRunning();
		if (runningJob != null)
		{
			runningJob.state = RenderState.FAILED;
			listener.onJobFailed(runningJob, message, recoverable);
			listener.onJobDetached(runningJob);
		}
		startNextJob();
	}

	public J getRunningJob()
	{
		return jobs.findRunning();
	}

	/**
	 * Unlike cancelJob, this starts no next job, even when the removed job was running.
	 */
	public void removeJob(int id)
	{
		jobs.removeById(id);
		notifyIfEmpty();
	}

	public ArrayList<J> getJobs()
	{
		return jobs.copyAll();
	}

	public ArrayList<J> getActiveJobs()
	{
		return jobs.copyActive();
	}

	public int getActiveCount()
	{
		return getActiveJobs().size();
	}

}
