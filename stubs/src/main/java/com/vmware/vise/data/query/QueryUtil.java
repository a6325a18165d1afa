// Stand-in for the host's query helpers; every lookup goes through DataService.getData.
package com.vmware.vise.data.query;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.PropertySpec;

public class QueryUtil {

   public static QuerySpec buildQuerySpec(Constraint constraint, String[] properties) {
      PropertySpec propertySpec = new PropertySpec();
      propertySpec.type = constraint.targetType;
      propertySpec.propertyNames = properties;
      QuerySpec query = new QuerySpec();
      query.resourceSpec = new ResourceSpec();
      query.resourceSpec.constraint = constraint;
      query.resourceSpec.propertySpecs = new PropertySpec[] { propertySpec };
      query.resultSpec = new ResultSpec();
      return query;
   }

   public static PropertyConstraint createPropertyConstraint(String targetType, String propertyName,
         Comparator comparator, Object comparableValue) {
      PropertyConstraint constraint = new PropertyConstraint();
      constraint.targetType = targetType;
      constraint.propertyName = propertyName;
      constraint.comparator = comparator;
      constraint.comparableValue = comparableValue;
      return constraint;
   }

   public static Object getProperty(DataService dataService, Object object, String propertyName)
         throws Exception {
      for (PropertyValue value : getProperties(dataService, object, new String[] { propertyName })) {
         if (propertyName.equals(value.propertyName)) {
            return value.value;
         }
      }
      return null;
   }

   public static PropertyValue[] getProperties(DataService dataService, Object object,
         String[] propertyNames) throws Exception {
      ObjectIdentityConstraint constraint = new ObjectIdentityConstraint();
      constraint.target = object;
      if (object instanceof ManagedObjectReference) {
         constraint.targetType = ((ManagedObjectReference) object).getType();
      }
      RequestSpec request = new RequestSpec();
      request.querySpec = new QuerySpec[] { buildQuerySpec(constraint, propertyNames) };
      ResultSet result = dataService.getData(request).resultSet[0];
      if (result.error != null) {
         throw result.error;
      }
      if (result.items == null || result.items.length == 0) {
         return new PropertyValue[0];
      }
      return result.items[0].properties;
   }
}
