package com.vmware.opsmgmt.client.event.util;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.query.CompositeConstraint;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.util.ObjectUtil;
import com.vmware.vise.util.i18n.ResourceUtil;

public class Util {

   public static String EVENT_SERVICE_STRINGS =  "eventservice";
   public static String VM_DEST_MIGRATION_EVENT =  "com.vmware.vc.vm.DstVmMigratedEvent";
   public static String MIGRATION_HISTORY = "migrationHistory";
   public static String MIGRATION_HISTORY_LIST = "migrationHistoryList";
   public static String OLD_MO_REF = "oldMoRef";
   public static String NEW_MO_REF = "newMoRef";

   /**
    * The key is resolved in the "eventservice" resource bundle through this class's class loader.
    */
   public static String getLocalizedString(String key) {
      return ResourceUtil.getString(EVENT_SERVICE_STRINGS, key,
            Util.class.getClassLoader());
   }

   /**
    * Makes replacement of the comparable value of the property
    * "info.entity" and "info.maxResultsPerSource" in a shallow copy of the
    * provided query spec and returns that copy.
    *
    * @param querySpec
    *           the input query spec.
    * @param entity
    *           the input entity reference which will replace the one in the
    *           query spec.
    * @param maxResultsPerSource
    *           the input max results per source which will replace the one in
    *           the query spec.
    */
   public static QuerySpec makeReplacementQuerySpec(final QuerySpec querySpec, final ManagedObjectReference entity,
         final int maxResultsPerSource) {
      // All edits below go to this copy's constraints, and the copy is what gets returned.
      QuerySpec qSpecCopy = (QuerySpec) ObjectUtil.shallowCopy(querySpec, QuerySpec.class);

      // Change the query property criterion in the query spec
      if (qSpecCopy.resourceSpec.constraint instanceof CompositeConstraint) {
         // Only PropertyConstraints directly inside a top-level CompositeConstraint are updated; a
         // lone constraint or deeper nested composites pass through unchanged.
         for (Constraint constraint : ((CompositeConstraint) qSpecCopy.resourceSpec.constraint).nestedConstraints) {
            if (constraint instanceof PropertyConstraint) {
               PropertyConstraint propertyConstraint = (PropertyConstraint) constraint;
               // A null propertyName throws a NullPointerException here. If neither property name
               // is present, nothing is added and the copy keeps its original criteria.
               if (propertyConstraint.propertyName.equals("info.entity")) {
                  propertyConstraint.comparableValue = entity;
               } else if (propertyConstraint.propertyName.equals("info.maxResultsPerSource")) {
                  // The int is autoboxed to an Integer as the comparable value.
                  propertyConstraint.comparableValue = maxResultsPerSource;
               }
            }
         }
      }

      return qSpecCopy;
   }
}
