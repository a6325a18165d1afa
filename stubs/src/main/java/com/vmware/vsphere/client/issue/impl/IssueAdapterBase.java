// Stand-in for the host's base of issue adapters: one result item per issue, keyed by the issue's
// key, with its IssueInfo as property issueInfo.
package com.vmware.vsphere.client.issue.impl;

import com.vmware.vise.core.model.monitor.IssueInfo;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.query.CompositeConstraint;
import com.vmware.vise.data.query.DataProviderAdapter;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.Response;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.uri.DefaultUriSchemeUtil;

public abstract class IssueAdapterBase implements DataProviderAdapter {
   private final String issueType;

   protected IssueAdapterBase(String issueType) {
      this.issueType = issueType;
   }

   protected abstract IssueData[] getIssues(QuerySpec querySpec, RequestContext ctx);

   @Override
   public Response getData(RequestSpec request) {
      Response response = new Response();
      response.resultSet = new ResultSet[request.querySpec.length];
      for (int i = 0; i < request.querySpec.length; i++) {
         ResultSet resultSet = new ResultSet();
         resultSet.queryName = request.querySpec[i].name;
         IssueData[] issues = getIssues(request.querySpec[i], new RequestContext());
         resultSet.items = new ResultItem[issues.length];
         for (int j = 0; j < issues.length; j++) {
            PropertyValue info = new PropertyValue();
            info.propertyName = "issueInfo";
            info.value = issues[j].issueInfo;
            resultSet.items[j] = new ResultItem();
            resultSet.items[j].resourceObject = DefaultUriSchemeUtil.createUri(issueType, issues[j].key);
            resultSet.items[j].properties = new PropertyValue[] { info };
         }
         resultSet.totalMatchedObjectCount = issues.length;
         response.resultSet[i] = resultSet;
      }
      return response;
   }

   protected Object extractEntityFromQuerySpec(QuerySpec querySpec) {
      Constraint constraint = querySpec.resourceSpec.constraint;
      Constraint[] constraints = constraint instanceof CompositeConstraint
            ? ((CompositeConstraint) constraint).nestedConstraints : new Constraint[] { constraint };
      for (Constraint nested : constraints) {
         if (nested instanceof PropertyConstraint
               && "entity".equals(((PropertyConstraint) nested).propertyName)) {
            return ((PropertyConstraint) nested).comparableValue;
         }
      }
      return null;
   }

   public static class IssueData {
      public String key;
      public IssueInfo issueInfo;
   }

   public static class RequestContext {
   }
}
