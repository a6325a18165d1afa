// Stand-in for the host's wrapper of a value read through DataObjectProxy.
package com.vmware.vise.core.model;

public interface DataObject {
   boolean getIsUnset();
}
