// Stand-in for the host's data service and its extension registry: routes each query to the
// adapters registered for its target type, or resolves the properties of one object through the
// registered property providers and the server's inventory.
package standin.host;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.ParameterSpec;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.query.DataProviderAdapter;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.ObjectIdentityConstraint;
import com.vmware.vise.data.query.PropertyProviderBean;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.Response;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.query.type;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandinServer;

class StandinDataService implements DataService, DataServiceExtensionRegistry {
   private static final String TYPE_PREFIX = "vsphere:";

   private final StandinHost host;
   private final Map<String, List<DataProviderAdapter>> adapters = new HashMap<>();
   /** Provider methods by type, then by property name. */
   private final Map<String, Map<String, Provider>> providers = new HashMap<>();

   private record Provider(Object bean, Method method) {
   }

   StandinDataService(StandinHost host) {
      this.host = host;
   }

   @Override
   public synchronized void registerDataAdapter(DataProviderAdapter adapter, String[] types) {
      for (String typeName : types) {
         adapters.computeIfAbsent(typeName.trim(), t -> new CopyOnWriteArrayList<>()).add(adapter);
      }
   }

   /** A public getX method annotated with @type provides property x for each of its types. */
   synchronized void registerPropertyProvider(PropertyProviderBean bean) {
      for (Method method : bean.getClass().getMethods()) {
         type types = method.getAnnotation(type.class);
         if (types == null || !method.getName().startsWith("get")) {
            continue;
         }
         String property = Character.toLowerCase(method.getName().charAt(3))
               + method.getName().substring(4);
         for (String typeName : types.value().split(",")) {
            providers.computeIfAbsent(typeName.trim(), t -> new HashMap<>())
                  .put(property, new Provider(bean, method));
         }
      }
   }

   @Override
   public Response getData(RequestSpec request) {
      Response response = new Response();
      response.resultSet = new ResultSet[request.querySpec.length];
      for (int i = 0; i < request.querySpec.length; i++) {
         QuerySpec query = request.querySpec[i];
         ResultSet result;
         try {
            result = answer(query);
         } catch (Exception e) {
            result = new ResultSet();
            result.error = e;
         }
         result.queryName = query.name;
         response.resultSet[i] = result;
      }
      return response;
   }

   private ResultSet answer(QuerySpec query) throws Exception {
      String targetType = targetType(query);
      List<DataProviderAdapter> typeAdapters;
      synchronized (this) {
         typeAdapters = adapters.get(targetType);
      }
      if (typeAdapters != null) {
         RequestSpec single = new RequestSpec();
         single.querySpec = new QuerySpec[] { query };
         for (DataProviderAdapter adapter : typeAdapters) {
            Response response = adapter.getData(single);
            if (response != null && response.resultSet != null && response.resultSet[0] != null) {
               return response.resultSet[0];
            }
         }
      }
      ResultSet result = new ResultSet();
      if (query.resourceSpec.constraint instanceof ObjectIdentityConstraint) {
         Object target = ((ObjectIdentityConstraint) query.resourceSpec.constraint).target;
         ResultItem item = new ResultItem();
         item.resourceObject = target;
         item.properties = properties(target, targetType, query.resourceSpec.propertySpecs);
         result.items = new ResultItem[] { item };
      } else {
         result.items = new ResultItem[0];
      }
      result.totalMatchedObjectCount = result.items.length;
      return result;
   }

   private static String targetType(QuerySpec query) {
      String targetType = query.resourceSpec.constraint.targetType;
      if (targetType == null && query.resourceSpec.constraint instanceof ObjectIdentityConstraint) {
         Object target = ((ObjectIdentityConstraint) query.resourceSpec.constraint).target;
         if (target instanceof ManagedObjectReference) {
            targetType = ((ManagedObjectReference) target).getType();
         }
      }
      if (targetType != null && targetType.startsWith(TYPE_PREFIX)) {
         targetType = targetType.substring(TYPE_PREFIX.length());
      }
      return targetType;
   }

   private PropertyValue[] properties(Object target, String targetType, PropertySpec[] specs)
         throws Exception {
      List<PropertyValue> values = new ArrayList<>();
      for (PropertySpec spec : specs) {
         for (String property : spec.propertyNames) {
            PropertyValue value = new PropertyValue();
            value.propertyName = property;
            value.value = property(target, targetType, property, parameter(spec, property));
            values.add(value);
         }
      }
      return values.toArray(new PropertyValue[0]);
   }

   private Object property(Object target, String targetType, String property, Object parameter)
         throws Exception {
      Provider provider;
      synchronized (this) {
         provider = providers.getOrDefault(targetType, Map.of()).get(property);
      }
      if (provider != null) {
         try {
            return provider.method().getParameterCount() == 2
                  ? provider.method().invoke(provider.bean(), target, parameter)
                  : provider.method().invoke(provider.bean(), target);
         } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
         }
      }
      if (!(target instanceof ManagedObjectReference)) {
         throw new IllegalArgumentException("No provider of " + property + " for " + target);
      }
      ManagedObjectReference ref = (ManagedObjectReference) target;
      StandinServer server = host.server(ref.getServerGuid());
      if (server == null) {
         throw new IllegalArgumentException("Unknown server of " + ref);
      }
      return server.getProperty(ref, property);
   }

   private static Object parameter(PropertySpec spec, String property) {
      if (spec.parameters != null) {
         for (ParameterSpec parameter : spec.parameters) {
            if (property.equals(parameter.propertyName)) {
               return parameter.parameter;
            }
         }
      }
      return null;
   }
}
