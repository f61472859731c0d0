// Stand-in for common.task.TaskInterface (RDelivery task dependency): used only as a type.
package common.task;

public interface TaskInterface {
}
