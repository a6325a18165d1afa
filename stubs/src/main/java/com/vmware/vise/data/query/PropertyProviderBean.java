// Stand-in for the host's marker of a bean whose public getX methods provide property x.
package com.vmware.vise.data.query;

public interface PropertyProviderBean {
}
