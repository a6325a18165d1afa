// Stand-in for the host's constraint made of nested constraints.
package com.vmware.vise.data.query;

import com.vmware.vise.data.Constraint;

public class CompositeConstraint extends Constraint {
   public Constraint[] nestedConstraints;
   public Conjoiner conjoiner;
}
