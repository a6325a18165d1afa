/*
 * Collects earlier object references named in event arguments and returns each one as a
 * Util.MIGRATION_HISTORY property. For each EventEx among the queried events, an argument keyed by
 * Util.OLD_MO_REF is parsed into a reference and added to a shared list. That reference is then
 * used in a further Event data query, and the references it returns are appended to the same list.
 * Every collected reference becomes one ResultItem, and the map's keys play no part in the result.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.event.util.Util;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.ParameterSpec;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.CompositeConstraint;
import com.vmware.vise.data.query.Conjoiner;
import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.QueryUtil;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSpec;
import com.vmware.vise.data.query.TypeInfo;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Migration history event
 */
public class MigrationHistoryProcessor extends BaseEventProcessor {

   /**
    * Constructor
    * @param registry wrapped DataServiceExtensionRegistry instance
    */
   public MigrationHistoryProcessor(DataServiceExtensionRegistry registry) {
      super(registry);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected TypeInfo getTypeInfo() {
      TypeInfo typeInfo = new TypeInfo();
      typeInfo.type = EVENT_TYPE;
      typeInfo.properties = new String[] { Util.MIGRATION_HISTORY };
      return typeInfo;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected List<ResultItem> processEventsResult(
         Map<ManagedObjectReference, List<Event>> eventListMap,
         List<MethodFault> faults, QuerySpec spec) {

      // Events from every entry are handled alike; which object an event was queried for is not
      // kept.
      Collection<List<Event>> events = eventListMap.values();
      // Shared accumulator, filled both here and by requestHistory in insertion order, with
      // duplicates kept.
      ArrayList<ManagedObjectReference> relatedVMH = new ArrayList<ManagedObjectReference>();
      for (List<Event> eventList : events) {
         for (Event event : eventList) {
            if(event instanceof EventEx) {
               //get old references
               ManagedObjectReference oldMoRef = null;
               KeyAnyValue[] eventArgs = ((EventEx) event).arguments;
               // An EventEx without arguments names no old reference.
               for (int i = 0; eventArgs != null && i < eventArgs.length; i++) {
                  KeyAnyValue arg = eventArgs[i];
                  // Only arguments whose key equals Util.OLD_MO_REF are used; several such
                  // arguments in one event are each handled.
                  if((0 == arg.getKey().compareTo(Util.OLD_MO_REF))) {
                     // The parsed reference is null when the string does not split into three
                     // parts; such an argument is skipped.
                     oldMoRef = makeVirtualMachineMO((String) arg.getValue());
                     if (oldMoRef == null) {
                        continue;
                     }
                     // The parsed reference is added before the query, so it precedes the
                     // references that the query returns.
                     relatedVMH.add(oldMoRef);
                     //continue on all migration history MO's
                     requestHistory(oldMoRef, relatedVMH);
                  }
               }
            }
         }
      }

      //implement the result
      List<ResultItem> resultList = new ArrayList<>();
      // Each reference becomes its own ResultItem, whose property value is the reference itself.
      for (ManagedObjectReference historyMO : relatedVMH) {
         PropertyValue propertyValue = new PropertyValue();
         propertyValue.propertyName = Util.MIGRATION_HISTORY;
         propertyValue.value = historyMO;
         ResultItem item = new ResultItem();
         item.properties = new PropertyValue[] { propertyValue };
         try {
            // The resource object is a URI made of the literal prefix, the reference value and the
            // server GUID joined together; if the URI cannot be built, that item is left out
            // rather than failing the whole result.
            item.resourceObject = new URI("TODO:" + historyMO.getValue() + historyMO.getServerGuid());
         } catch (Exception e) {
            continue;
         }
         resultList.add(item);
      }

      return resultList;
   }

   /**
    * Queries Event data for events whose entity is oldMO, restricted to that object itself and to
    * its server. Every ManagedObjectReference found among the returned property values is appended
    * to historyObjList, and the same list is returned.
    */
   private ArrayList<ManagedObjectReference> requestHistory(ManagedObjectReference oldMO,
                                 ArrayList<ManagedObjectReference> historyObjList) {
      ResultItem[] data;
      // The three property constraints below are joined with AND, so an event must match all of
      // them.
      CompositeConstraint constraint = new CompositeConstraint();
      constraint.conjoiner = Conjoiner.AND;
      constraint.targetType = "vsphere:Event";
      // matching conditions
      PropertyConstraint entityElement = QueryUtil
            .createPropertyConstraint("vsphere:Event", "info.entity",
                  Comparator.EQUALS, oldMO);
      PropertyConstraint recursionElement = QueryUtil
            .createPropertyConstraint("vsphere:Event", "info.recursion",
                  Comparator.EQUALS, "recursion.self");
      PropertyConstraint serverGuidElement = QueryUtil
            .createPropertyConstraint("vsphere:Event", "info.serverGuid",
                  Comparator.EQUALS, oldMO.getServerGuid());

      // filtered constraint
      constraint.nestedConstraints = new Constraint[] { entityElement,
            recursionElement, serverGuidElement };

      // Query specification
      QuerySpec querySpec = QueryUtil.buildQuerySpec(constraint,
            new String[] { Util.MIGRATION_HISTORY });

      // Query resource specification
      PropertySpec pSpec = new PropertySpec();
      // The property spec asks Event for the same history property, with one parameter spec whose
      // parameter is null.
      pSpec.propertyNames = new String[] { Util.MIGRATION_HISTORY };
      pSpec.relation = "";
      pSpec.type = "vsphere:Event";
      ParameterSpec parameterSpec = new ParameterSpec();
      parameterSpec.parameter = null;
      parameterSpec.propertyName = Util.MIGRATION_HISTORY;
      pSpec.parameters = new ParameterSpec[] { parameterSpec };
      querySpec.resourceSpec.propertySpecs = new PropertySpec[] { pSpec };
      ResultSpec resultSpec = new ResultSpec();
      resultSpec.maxResultCount = -1; // unlimited results count
      resultSpec.offset = 0;
      querySpec.resultSpec = resultSpec;

      // make request
      data = getData(querySpec).items;
      // Only property values that are references are kept; any other values in the result are
      // ignored.
      for (ResultItem item : data) {
         for (PropertyValue propertyValue : item.properties) {
            if (propertyValue.value instanceof ManagedObjectReference) {
               historyObjList.add((ManagedObjectReference) propertyValue.value);
            }
         }
      }
      return historyObjList;
   }

   /**
    * Parses a colon-separated string of exactly three parts. For "a.b.Type:x:y" the type is the
    * text after the last dot, "Type", and the constructor receives ("Type", "y", "x"). Any other
    * part count, or any exception such as a null input, yields null.
    */
   private ManagedObjectReference makeVirtualMachineMO(String strMoRef) {
      ManagedObjectReference outMoRef = null;
      try {
         String[] elements = strMoRef.split(":");
         if (elements.length == 3) {
            String type = elements[0].substring(elements[0].lastIndexOf('.') + 1);
            outMoRef = new ManagedObjectReference(type, elements[2],
                  elements[1]);
         }
      } catch (Exception e) {
      }
      return outMoRef;
   }
}
