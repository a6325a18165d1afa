// Stand-in for the web-client host that loads the plug-in: it holds the host's beans in a parent
// Spring context, loads the plug-in's bean definitions under it, registers the plug-in's adapters
// and property providers with its data service, and keeps the servers, the message catalog for
// server types and the one user session that the host's helpers read.
package standin.host;

import com.vmware.vise.data.query.DataProviderAdapter;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.PropertyProviderBean;
import com.vmware.vise.data.query.type;
import com.vmware.vsphere.client.task.TaskSearchHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.mock.web.MockHttpSession;

import standin.server.StandinServer;

public class StandinHost implements AutoCloseable {
   private static final String PLUGIN_CONTEXT = "classpath*:META-INF/spring/bundle-context.xml";
   private static volatile StandinHost current;

   private final List<StandinServer> servers;
   private final Map<String, String> messages = new ConcurrentHashMap<>();
   private final HttpSession session = new MockHttpSession();
   private final StandinDataService dataService = new StandinDataService(this);
   private final GenericApplicationContext hostContext = new GenericApplicationContext();
   private final ClassPathXmlApplicationContext pluginContext;

   /** Starts the host over the given servers and loads the plug-in. */
   public StandinHost(StandinServer... servers) {
      this.servers = Arrays.asList(servers);
      current = this;
      hostContext.registerBean("dataService", DataService.class, () -> dataService);
      hostContext.registerBean("dataServiceExtensionRegistry", StandinDataService.class,
            () -> dataService);
      hostContext.registerBean("managedEntityParentLocator", StandinParentLocator.class,
            () -> new StandinParentLocator(this));
      hostContext.registerBean("taskSearchHelper", TaskSearchHelper.class, TaskSearchHelper::new);
      hostContext.refresh();
      pluginContext = new ClassPathXmlApplicationContext(new String[] { PLUGIN_CONTEXT }, hostContext);
      for (Object bean : pluginContext.getBeansOfType(Object.class).values()) {
         type types = bean.getClass().getAnnotation(type.class);
         if (bean instanceof DataProviderAdapter && types != null) {
            dataService.registerDataAdapter((DataProviderAdapter) bean, types.value().split(","));
         }
         if (bean instanceof PropertyProviderBean) {
            dataService.registerPropertyProvider((PropertyProviderBean) bean);
         }
      }
   }

   /** The host that was started last. */
   public static StandinHost current() {
      if (current == null) {
         throw new IllegalStateException("No stand-in host is running");
      }
      return current;
   }

   public DataService getDataService() {
      return dataService;
   }

   /** The host's message catalog for server types, by key. */
   public Map<String, String> messages() {
      return messages;
   }

   public HttpSession session() {
      return session;
   }

   public List<StandinServer> servers() {
      return servers;
   }

   /** The server of that GUID, or null. */
   public StandinServer server(String guid) {
      for (StandinServer server : servers) {
         if (server.getServiceGuid().equals(guid)) {
            return server;
         }
      }
      return null;
   }

   /** Closes the plug-in's context, so its destroy methods run, then the host's. */
   @Override
   public void close() {
      pluginContext.close();
      hostContext.close();
      if (current == this) {
         current = null;
      }
   }
}
