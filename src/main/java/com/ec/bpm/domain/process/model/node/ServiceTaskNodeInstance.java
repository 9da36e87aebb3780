/*
 * Node instance for a service task, carrying the service task name given at construction; the
 * deprecated constructor leaves it null.
 */
package com.ec.bpm.domain.process.model.node;

public class ServiceTaskNodeInstance extends NodeInstance {

    private String serviceTaskName;

    @Deprecated
    protected ServiceTaskNodeInstance() {
    }

    public ServiceTaskNodeInstance(NodeInstanceRef of, String serviceTaskName) {
        super(of);
        this.serviceTaskName = serviceTaskName;
    }

    public String serviceTaskName() {
        return this.serviceTaskName;
    }
}
