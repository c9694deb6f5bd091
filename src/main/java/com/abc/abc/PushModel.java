/*
 * Immutable pair of push task id and message id that PushDemoReceiver hands to each listener along
 * with the payload fields.
 */
package com.abc.abc;

public class PushModel {
    private final String taskid;
    private final String messageid;

    public PushModel(String taskid, String messageid) {
        this.taskid = taskid;
        this.messageid = messageid;
    }

    public String getTaskid() { return taskid; }

    public String getMessageid() { return messageid; }
}
