/*
 * Tracks the render of one EncodeJob and turns its state and progress into a one-line status
 * string for display.
 */
package unnamed;

import java.io.Serializable;
import java.text.DecimalFormat;

public class RenderJob extends Job implements Serializable {
	

	/**
	 * Progress as a percentage from 0 to 100; the status text treats exactly 0 as not yet started.
	 */
	public float percentDone;
	public long bytesWritten;
	public String errorMessage;
	public boolean hasError;
	public EncodeJob source;
	
	public RenderJob(EncodeJob source){
		
		this.source = source;
	}
	
	

	
	
	public String getStatusText(){
		String status;
		
		if(state == RenderState.RUNNING){
		
			if(percentDone == 0){
				status = "Starting...";
			}
			else {
				DecimalFormat format = new DecimalFormat("0.0");
				String percentage = format.format(percentDone);
				
				status = FileUtils.formatSize(bytesWritten) + "   " + percentage + "%   ";
				
				// Extrapolates from progress so far. At 25 percent after 60000 ms, factor is
				// 25/60000 and remaining is 75 / factor = 180000 ms. Below half a percent no
				// estimate is shown.
				if(percentDone >= .5){
					long elapsed = System.currentTimeMillis() - startTime;
					
					double factor = percentDone / elapsed;
					long remaining = (long)((100 - percentDone) / factor);
					
					status += (new TimeCode(remaining)) + " remaining";
				}
				else
				{
					status += "calculating time";
				}
			}
		}
		else if(state == RenderState.QUEUED){
			status = "Queued";
		}
		else if(state == RenderState.FINISHED){
			
			TimeCode timeCode = new TimeCode(elapsedMillis);
			status = "Done!  Rendered " + FileUtils.formatSize(bytesWritten) + " in " + timeCode;
		}
		else if(state == RenderState.FAILED){
			status = "Failed: " + errorMessage;
		}
		else{
			status = state.toString();
		}
		
		
		return status;
	}
	
	
	/**
	 * hasError stores recoverable, not whether an error occurred.
	 */
	public void setError(String message, boolean recoverable){
		hasError = recoverable;
		errorMessage = message;
	}
	
	
	/**
	 * Requires a non-null source with its output set.
	 */
	public String getSourceName(){
		return source.output.getName();
	}
	
}
