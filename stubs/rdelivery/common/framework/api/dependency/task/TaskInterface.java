// Stand-in for common.framework.api.dependency.task.TaskInterface (RDelivery's task dependency, supplied by the host app).
package common.framework.api.dependency.task;

public interface TaskInterface {
    void startTask(TaskType type, Task task);

    enum TaskType {
        NETWORK_TASK
    }

    enum Priority {
        NORMAL_PRIORITY
    }

    abstract class Task implements Runnable {
        private final String name;
        private final Priority priority;

        public Task(String name, Priority priority) {
            this.name = name;
            this.priority = priority;
        }

        public String getName() {
            return name;
        }

        public Priority getPriority() {
            return priority;
        }
    }
}
