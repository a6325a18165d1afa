// Stand-in for the host's result of an operation on one object.
package com.vmware.vise.core.model;

public class OperationResult {
   public Object entity;
   public Object result;
   public Exception error;
}
