/*
 * Holds shared constants: the empty device id that marks whole-object counters, the resource
 * bundle name, and the host and VM type names.
 */
package com.vmware.opsmgmt.client.advperfcharts.util;

import com.vmware.vim.binding.vim.HostSystem;
import com.vmware.vim.binding.vim.VirtualMachine;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Constants
 *
 */
public class Constants {

   /**
    * MO_DEVICE_ID - generic counters are with empty related device
    */
   public static final String MO_DEVICE_ID = "";
   /**
    * Type names are read from the binding classes' wsdlName annotations, for comparison with
    * ManagedObjectReference.getType().
    */
   public static final String TYPE_HOST = HostSystem.class.getAnnotation(wsdlName.class).value();
   public static final String TYPE_VM = VirtualMachine.class.getAnnotation(wsdlName.class).value();

   /**
    * Resource Bundle Name
    */
   public static final String RESOURCE_BUNDLE_NAME = "AdvPerfCharts";
}
