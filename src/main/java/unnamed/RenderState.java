package unnamed;

import java.io.Serializable;

/**
* Possible states of a job.
*/
public enum RenderState implements Serializable {
  /**
   * FINISHED and FAILED share level 3, so level cannot tell them apart.
   */
  RUNNING(1),
  QUEUED(2),
  FINISHED(3),
  FAILED(3);
  
  int level;
  
  RenderState(int level) {
    this.level = level;
  }
}
