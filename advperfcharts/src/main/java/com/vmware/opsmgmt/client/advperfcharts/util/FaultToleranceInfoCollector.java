/*
 * Reads a virtual machine's fault tolerance configuration and state once, in the constructor,
 * through a single DataService property query, and answers role questions from those cached
 * values. isFtConfigured gates both isPrimary and isSecondaryVm, which then compare the configured
 * role number: 1 means primary, above 1 means secondary. getSecondaryVmRef queries the
 * configuration again instead of using the cache, and returns a secondary only when this VM is a
 * primary. Any failure of the constructor's query leaves both cached values null, so every role
 * check then returns false.
 */
package com.vmware.opsmgmt.client.advperfcharts.util;

import com.vmware.vim.binding.vim.VirtualMachine;
import com.vmware.vim.binding.vim.vm.FaultToleranceConfigInfo;
import com.vmware.vim.binding.vim.vm.FaultTolerancePrimaryConfigInfo;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QueryUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Collects Fault Tolerance VM information
 * 
 */
public class FaultToleranceInfoCollector {
    private static final Log _logger = LogFactory.getLog(FaultToleranceInfoCollector.class);

    private static String PROPERTY_VM_FT_INFO = "config.ftInfo";
    private static String PROPERTY_VM_FT_STATE = "runtime.faultToleranceState";

    private DataService _dataService;
    private ManagedObjectReference _moRef;
    private FaultToleranceConfigInfo _ftInfo;
    private VirtualMachine.FaultToleranceState _ftState;

    public FaultToleranceInfoCollector(DataService dataService, ManagedObjectReference vmRef) {
        _dataService = dataService;
        _moRef = vmRef;

        // Both properties are requested together, and the loop matches results by property name
        // rather than by position.
        try {
            PropertyValue[] vmProps =
                  QueryUtil.getProperties(dataService, _moRef, new String[] { PROPERTY_VM_FT_INFO, PROPERTY_VM_FT_STATE });
            _ftInfo = null;
            _ftState = null;
            for (PropertyValue prop : vmProps) {
               if (prop.propertyName.equals(PROPERTY_VM_FT_INFO)) {
                  _ftInfo = (FaultToleranceConfigInfo) prop.value;
               }
               if (prop.propertyName.equals(PROPERTY_VM_FT_STATE)) {
                  _ftState = (VirtualMachine.FaultToleranceState) prop.value;
               }
            }
        } catch (Exception e) {
           // The failure is logged, not thrown, so callers see the same answers as for a VM
           // without fault tolerance.
           _ftInfo = null;
           _ftState = null;
           _logger.error(e);
        }
    }

    public ManagedObjectReference getSecondaryVmRef() throws Exception {
       ManagedObjectReference secondaryRef = null;
       if (isPrimary()) {
          FaultToleranceConfigInfo ftConfigInfo =
             (FaultToleranceConfigInfo) QueryUtil.getProperty(_dataService,
                                                                _moRef,
                                                                PROPERTY_VM_FT_INFO);
          // instanceof is false for a null result, so a missing property leaves the method
          // returning null.
          if (ftConfigInfo instanceof FaultTolerancePrimaryConfigInfo) {
              FaultTolerancePrimaryConfigInfo ftPrimaryConfigInfo =
                    (FaultTolerancePrimaryConfigInfo) ftConfigInfo;
              if (ftPrimaryConfigInfo != null && ftPrimaryConfigInfo.secondaries != null &&
                          ftPrimaryConfigInfo.secondaries.length > 0) {
                       // Only the first listed secondary is used; with two secondaries listed,
                       // secondaries[0] is returned.
                       secondaryRef = ftPrimaryConfigInfo.secondaries[0];
              }
          }
       }
       return secondaryRef;
    }

    public boolean isFtConfigured() {
       // A null state, from a missing property or a failed query, counts as not configured.
       return (_ftState != null && _ftState != VirtualMachine.FaultToleranceState.notConfigured);
    }

    /**
     * Returns true if the VM is FT configured with role 1 (the primary)
     */
    public boolean isPrimary() {
        return (isFtConfigured() &&
                _ftInfo != null &&
                _ftInfo.role == 1);
    }

    /**
     * Returns true if the VM is FT configured with a role above 1 (a secondary)
     */
    public boolean isSecondaryVm() {
    return (isFtConfigured() &&
                      _ftInfo != null &&
                _ftInfo.role > 1);
        }
    }
