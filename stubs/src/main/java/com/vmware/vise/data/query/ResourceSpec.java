// Stand-in for the host's resource spec: the constraint and the requested properties of a query.
package com.vmware.vise.data.query;

import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.PropertySpec;

public class ResourceSpec {
   public Constraint constraint;
   public PropertySpec[] propertySpecs;
}
