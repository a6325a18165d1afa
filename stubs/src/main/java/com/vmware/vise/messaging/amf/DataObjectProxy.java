// Stand-in for the host's AMF proxy of binding data objects: array values, set or unset, come back
// wrapped in ArrayDataObject.
package com.vmware.vise.messaging.amf;

import com.vmware.vise.core.model.ArrayDataObject;

import flex.messaging.io.BeanProxy;

public class DataObjectProxy extends BeanProxy {
   private static final long serialVersionUID = 1L;

   public DataObjectProxy(Object instance) {
      super(instance);
   }

   @Override
   public Object getValue(Object instance, String propertyName) {
      Object value = super.getValue(instance, propertyName);
      Class<?> type = value != null ? value.getClass() : getType(instance, propertyName);
      if (type != null && type.isArray()) {
         return new ArrayDataObject(value);
      }
      return value;
   }

   @Override
   public Object instanceComplete(Object instance) {
      if (instance instanceof ArrayDataObject) {
         return ((ArrayDataObject) instance).getValue();
      }
      return super.instanceComplete(instance);
   }
}
