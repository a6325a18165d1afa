/*
 * Supplies configuration issues for a managed object as issue records. getIssues takes the entity
 * out of the query and reads its client config-issue events through the data service.
 * convertToConfigIssues then turns each event into an IssueData whose description comes from
 * formatting the event and parsing the result. An entity that is not a managed object reference,
 * or one with no such events, yields an empty array.
 */
package com.vmware.opsmgmt.client.configissues.impl;

import com.vmware.opsmgmt.client.commons.util.EventMessageFormatter;
import com.vmware.opsmgmt.client.event.impl.i18n.MessageParser;
import com.vmware.opsmgmt.client.event.util.Util;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.core.model.event.ClientEventInfo;
import com.vmware.vise.core.model.monitor.IssueInfo;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.QueryUtil;
import com.vmware.vise.data.query.type;
import com.vmware.vise.messaging.amf.DataObjectProxy;
import com.vmware.vsphere.client.issue.impl.IssueAdapterBase;

@type("Issue,ConfigIssue")
public class ConfigIssueAdapter extends IssueAdapterBase {

   private static final String CONFIG_ISSUE_TYPE = "ConfigIssue";

   private static final String CONFIG_ISSUE_PROPERTY_NAME = "clientConfigIssue";

   /**
    * Keys come from the event's position in the returned array, so the first event gets
    * configIssue-0 and the third gets configIssue-2. A key identifies an issue only within one
    * result.
    */
   private static final String ISSUE_KEY_FORMAT = "configIssue-%d";

   private DataService _dataService;

   public ConfigIssueAdapter(DataService dataService) {
      super(CONFIG_ISSUE_TYPE);
      _dataService = dataService;
   }

   @Override
   protected IssueData[] getIssues(QuerySpec querySpec,
                                       RequestContext ctx) {
      Object entity = extractEntityFromQuerySpec(querySpec);
      // Anything other than a managed object reference, including null, gets no issues instead of
      // an error.
      if(!(entity instanceof ManagedObjectReference)) {
         return new IssueData[0];
      }
      ClientEventInfo[] configIssues;
      try {
         configIssues = (ClientEventInfo[]) QueryUtil.getProperty(
                                                                     _dataService,
                                                                     entity,
                                                                     CONFIG_ISSUE_PROPERTY_NAME);
      } catch (Exception ex) {
         // A failure from the data service is rethrown unchecked, so the whole query fails instead
         // of returning a partial list.
         throw new RuntimeException(ex);
      }

      return convertToConfigIssues(entity, configIssues);
   }

   /**
    * Converts an array of ClientEventInfo to an array of IssueData
    */
   private static IssueData[] convertToConfigIssues(Object entity, ClientEventInfo[] configIssuesEvents) {
      if (configIssuesEvents == null || configIssuesEvents.length == 0) {
         return new IssueData[0];
      }
      IssueData[] issueDataArr = new IssueData[configIssuesEvents.length];

      for (int i = 0; i < configIssuesEvents.length; i++) {
         Event srvEvent = (Event) configIssuesEvents[i].serverEvent;

         issueDataArr[i] = new IssueData();
         issueDataArr[i].key = String.format(ISSUE_KEY_FORMAT, i);
         issueDataArr[i].issueInfo = new IssueInfo();
         issueDataArr[i].issueInfo.entity = entity;
         issueDataArr[i].issueInfo.typeDisplayName = Util.getLocalizedString("configIssue.displayName");
         issueDataArr[i].issueInfo.timestamp = srvEvent.createdTime.getTime();

         // The cast of the entity to a managed object reference holds because getIssues has
         // already checked its type.
         EventMessageFormatter formatter =
            new EventMessageFormatter(srvEvent,
                                      configIssuesEvents[i].eventDetail.makeEventDetail(),
                                      (ManagedObjectReference) entity);
         MessageParser parser =
            new MessageParser(new DataObjectProxy(srvEvent), srvEvent);
         // The formatter's full message is fed to a parser built over the same event, and the
         // parser's formatted output becomes the description.
         parser.parse(formatter.getFullMessage());
         issueDataArr[i].issueInfo.description = parser.getFullFormattedMessage();

         // The raw server event is kept as the details, next to the formatted description.
         issueDataArr[i].issueInfo.details = srvEvent;
      }

      return issueDataArr;
   }
}
