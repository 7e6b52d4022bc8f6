/*
 * Callbacks the queue fires as a job is added, queued, started, finished, failed, cancelled or
 * detached, plus the source of each new job id.
 */
package unnamed;

public interface JobListener<J extends Job>
{
	void onNoQueuedJob();

	void onJobCancelled(J cancelledJob);

	void onJobFinished(J runningJob, long bytesWritten);

	void onJobFailed(J runningJob, String message, boolean recoverable);

	int nextJobId();

	void onJobStarting(J newJob);

	void onIdle();

	void onJobStarted(J runningJob);

	void onJobAdded(J renderJob);

	void onJobDetached(J currentJob);

	void onJobQueued(J renderJob);
}
