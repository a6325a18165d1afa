// Stand-in for the host's conjoiners of a composite constraint.
package com.vmware.vise.data.query;

public enum Conjoiner {
   AND, OR
}
