// Stand-in for the host's constraint on one property's value.
package com.vmware.vise.data.query;

import com.vmware.vise.data.Constraint;

public class PropertyConstraint extends Constraint {
   public String propertyName;
   public Comparator comparator;
   public Object comparableValue;
}
