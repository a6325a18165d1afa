/*
 * Builds, once when the class is initialized, a two-way index between event type names and managed
 * object type names, and gives read access to it. The static block calls the addEvent overload
 * that takes a ManagedObjectTypes constant for each pair. That overload turns the constant into a
 * name through getObjectType and forwards it to the String overload, which writes the pair into
 * both maps, so each map stays the inverse of the other. getObjTypesByEvent hands out the whole
 * event-to-types map, while getEventsByObjType answers for one object type. Within this class,
 * only the static block writes to the maps.
 */
package com.vmware.opsmgmt.client.event.classification;

import com.vmware.opsmgmt.client.commons.util.ManagedObjectTypes;
import com.vmware.vim.binding.vim.event.AccountCreatedEvent;
import com.vmware.vim.binding.vim.event.AccountRemovedEvent;
import com.vmware.vim.binding.vim.event.AccountUpdatedEvent;
import com.vmware.vim.binding.vim.event.AdminPasswordNotChangedEvent;
import com.vmware.vim.binding.vim.event.AlarmActionTriggeredEvent;
import com.vmware.vim.binding.vim.event.AlarmCreatedEvent;
import com.vmware.vim.binding.vim.event.AlarmEmailCompletedEvent;
import com.vmware.vim.binding.vim.event.AlarmEmailFailedEvent;
import com.vmware.vim.binding.vim.event.AlarmReconfiguredEvent;
import com.vmware.vim.binding.vim.event.AlarmRemovedEvent;
import com.vmware.vim.binding.vim.event.AlarmScriptCompleteEvent;
import com.vmware.vim.binding.vim.event.AlarmScriptFailedEvent;
import com.vmware.vim.binding.vim.event.AlarmSnmpCompletedEvent;
import com.vmware.vim.binding.vim.event.AlarmSnmpFailedEvent;
import com.vmware.vim.binding.vim.event.AlarmStatusChangedEvent;
import com.vmware.vim.binding.vim.event.AllVirtualMachinesLicensedEvent;
import com.vmware.vim.binding.vim.event.AlreadyAuthenticatedSessionEvent;
import com.vmware.vim.binding.vim.event.BadUsernameSessionEvent;
import com.vmware.vim.binding.vim.event.CanceledHostOperationEvent;
import com.vmware.vim.binding.vim.event.ClusterComplianceCheckedEvent;
import com.vmware.vim.binding.vim.event.ClusterCreatedEvent;
import com.vmware.vim.binding.vim.event.ClusterDestroyedEvent;
import com.vmware.vim.binding.vim.event.ClusterOvercommittedEvent;
import com.vmware.vim.binding.vim.event.ClusterReconfiguredEvent;
import com.vmware.vim.binding.vim.event.ClusterStatusChangedEvent;
import com.vmware.vim.binding.vim.event.CustomFieldDefAddedEvent;
import com.vmware.vim.binding.vim.event.CustomFieldDefRemovedEvent;
import com.vmware.vim.binding.vim.event.CustomFieldDefRenamedEvent;
import com.vmware.vim.binding.vim.event.CustomFieldValueChangedEvent;
import com.vmware.vim.binding.vim.event.CustomizationLinuxIdentityFailed;
import com.vmware.vim.binding.vim.event.CustomizationNetworkSetupFailed;
import com.vmware.vim.binding.vim.event.CustomizationStartedEvent;
import com.vmware.vim.binding.vim.event.CustomizationSucceeded;
import com.vmware.vim.binding.vim.event.CustomizationSysprepFailed;
import com.vmware.vim.binding.vim.event.CustomizationUnknownFailure;
import com.vmware.vim.binding.vim.event.DVPortgroupCreatedEvent;
import com.vmware.vim.binding.vim.event.DVPortgroupDestroyedEvent;
import com.vmware.vim.binding.vim.event.DVPortgroupReconfiguredEvent;
import com.vmware.vim.binding.vim.event.DVPortgroupRenamedEvent;
import com.vmware.vim.binding.vim.event.DasAdmissionControlDisabledEvent;
import com.vmware.vim.binding.vim.event.DasAdmissionControlEnabledEvent;
import com.vmware.vim.binding.vim.event.DasAgentFoundEvent;
import com.vmware.vim.binding.vim.event.DasAgentUnavailableEvent;
import com.vmware.vim.binding.vim.event.DasClusterIsolatedEvent;
import com.vmware.vim.binding.vim.event.DasDisabledEvent;
import com.vmware.vim.binding.vim.event.DasEnabledEvent;
import com.vmware.vim.binding.vim.event.DasHostFailedEvent;
import com.vmware.vim.binding.vim.event.DasHostIsolatedEvent;
import com.vmware.vim.binding.vim.event.DatacenterCreatedEvent;
import com.vmware.vim.binding.vim.event.DatacenterRenamedEvent;
import com.vmware.vim.binding.vim.event.DatastoreCapacityIncreasedEvent;
import com.vmware.vim.binding.vim.event.DatastoreDestroyedEvent;
import com.vmware.vim.binding.vim.event.DatastoreDiscoveredEvent;
import com.vmware.vim.binding.vim.event.DatastoreDuplicatedEvent;
import com.vmware.vim.binding.vim.event.DatastoreFileCopiedEvent;
import com.vmware.vim.binding.vim.event.DatastoreFileDeletedEvent;
import com.vmware.vim.binding.vim.event.DatastoreFileMovedEvent;
import com.vmware.vim.binding.vim.event.DatastorePrincipalConfigured;
import com.vmware.vim.binding.vim.event.DatastoreRemovedOnHostEvent;
import com.vmware.vim.binding.vim.event.DatastoreRenamedEvent;
import com.vmware.vim.binding.vim.event.DatastoreRenamedOnHostEvent;
import com.vmware.vim.binding.vim.event.DrsDisabledEvent;
import com.vmware.vim.binding.vim.event.DrsEnabledEvent;
import com.vmware.vim.binding.vim.event.DrsEnteredStandbyModeEvent;
import com.vmware.vim.binding.vim.event.DrsEnteringStandbyModeEvent;
import com.vmware.vim.binding.vim.event.DrsExitStandbyModeFailedEvent;
import com.vmware.vim.binding.vim.event.DrsExitedStandbyModeEvent;
import com.vmware.vim.binding.vim.event.DrsExitingStandbyModeEvent;
import com.vmware.vim.binding.vim.event.DrsInvocationFailedEvent;
import com.vmware.vim.binding.vim.event.DrsRecoveredFromFailureEvent;
import com.vmware.vim.binding.vim.event.DrsResourceConfigureFailedEvent;
import com.vmware.vim.binding.vim.event.DrsResourceConfigureSyncedEvent;
import com.vmware.vim.binding.vim.event.DrsRuleViolationEvent;
import com.vmware.vim.binding.vim.event.DrsVmMigratedEvent;
import com.vmware.vim.binding.vim.event.DrsVmPoweredOnEvent;
import com.vmware.vim.binding.vim.event.DuplicateIpDetectedEvent;
import com.vmware.vim.binding.vim.event.DvsHealthStatusChangeEvent;
import com.vmware.vim.binding.vim.event.DvsHostBackInSyncEvent;
import com.vmware.vim.binding.vim.event.DvsHostJoinedEvent;
import com.vmware.vim.binding.vim.event.DvsHostLeftEvent;
import com.vmware.vim.binding.vim.event.DvsHostStatusUpdated;
import com.vmware.vim.binding.vim.event.DvsHostWentOutOfSyncEvent;
import com.vmware.vim.binding.vim.event.DvsMergedEvent;
import com.vmware.vim.binding.vim.event.DvsPortBlockedEvent;
import com.vmware.vim.binding.vim.event.DvsPortConnectedEvent;
import com.vmware.vim.binding.vim.event.DvsPortCreatedEvent;
import com.vmware.vim.binding.vim.event.DvsPortDeletedEvent;
import com.vmware.vim.binding.vim.event.DvsPortDisconnectedEvent;
import com.vmware.vim.binding.vim.event.DvsPortEnteredPassthruEvent;
import com.vmware.vim.binding.vim.event.DvsPortExitedPassthruEvent;
import com.vmware.vim.binding.vim.event.DvsPortJoinPortgroupEvent;
import com.vmware.vim.binding.vim.event.DvsPortLeavePortgroupEvent;
import com.vmware.vim.binding.vim.event.DvsPortLinkDownEvent;
import com.vmware.vim.binding.vim.event.DvsPortLinkUpEvent;
import com.vmware.vim.binding.vim.event.DvsPortReconfiguredEvent;
import com.vmware.vim.binding.vim.event.DvsPortUnblockedEvent;
import com.vmware.vim.binding.vim.event.DvsReconfiguredEvent;
import com.vmware.vim.binding.vim.event.DvsRenamedEvent;
import com.vmware.vim.binding.vim.event.DvsUpgradeAvailableEvent;
import com.vmware.vim.binding.vim.event.DvsUpgradeInProgressEvent;
import com.vmware.vim.binding.vim.event.DvsUpgradeRejectedEvent;
import com.vmware.vim.binding.vim.event.DvsUpgradedEvent;
import com.vmware.vim.binding.vim.event.EnteredMaintenanceModeEvent;
import com.vmware.vim.binding.vim.event.EnteredStandbyModeEvent;
import com.vmware.vim.binding.vim.event.EnteringMaintenanceModeEvent;
import com.vmware.vim.binding.vim.event.EnteringStandbyModeEvent;
import com.vmware.vim.binding.vim.event.ErrorUpgradeEvent;
import com.vmware.vim.binding.vim.event.ExitMaintenanceModeEvent;
import com.vmware.vim.binding.vim.event.ExitStandbyModeFailedEvent;
import com.vmware.vim.binding.vim.event.ExitedStandbyModeEvent;
import com.vmware.vim.binding.vim.event.ExitingStandbyModeEvent;
import com.vmware.vim.binding.vim.event.FailoverLevelRestored;
import com.vmware.vim.binding.vim.event.GeneralEvent;
import com.vmware.vim.binding.vim.event.GeneralHostErrorEvent;
import com.vmware.vim.binding.vim.event.GeneralHostInfoEvent;
import com.vmware.vim.binding.vim.event.GeneralHostWarningEvent;
import com.vmware.vim.binding.vim.event.GeneralUserEvent;
import com.vmware.vim.binding.vim.event.GeneralVmErrorEvent;
import com.vmware.vim.binding.vim.event.GeneralVmInfoEvent;
import com.vmware.vim.binding.vim.event.GeneralVmWarningEvent;
import com.vmware.vim.binding.vim.event.GhostDvsProxySwitchDetectedEvent;
import com.vmware.vim.binding.vim.event.GhostDvsProxySwitchRemovedEvent;
import com.vmware.vim.binding.vim.event.GlobalMessageChangedEvent;
import com.vmware.vim.binding.vim.event.HealthStatusChangedEvent;
import com.vmware.vim.binding.vim.event.HostAddFailedEvent;
import com.vmware.vim.binding.vim.event.HostAddedEvent;
import com.vmware.vim.binding.vim.event.HostAdminDisableEvent;
import com.vmware.vim.binding.vim.event.HostAdminEnableEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedAccountFailedEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedAlreadyManagedEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedBadCcagentEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedBadUsernameEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedBadVersionEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedCcagentUpgradeEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedNetworkErrorEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedNoAccessEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedNoConnectionEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedNoLicenseEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedNotFoundEvent;
import com.vmware.vim.binding.vim.event.HostCnxFailedTimeoutEvent;
import com.vmware.vim.binding.vim.event.HostComplianceCheckedEvent;
import com.vmware.vim.binding.vim.event.HostCompliantEvent;
import com.vmware.vim.binding.vim.event.HostConfigAppliedEvent;
import com.vmware.vim.binding.vim.event.HostConnectedEvent;
import com.vmware.vim.binding.vim.event.HostConnectionLostEvent;
import com.vmware.vim.binding.vim.event.HostDasDisabledEvent;
import com.vmware.vim.binding.vim.event.HostDasDisablingEvent;
import com.vmware.vim.binding.vim.event.HostDasEnabledEvent;
import com.vmware.vim.binding.vim.event.HostDasEnablingEvent;
import com.vmware.vim.binding.vim.event.HostDasErrorEvent;
import com.vmware.vim.binding.vim.event.HostDasOkEvent;
import com.vmware.vim.binding.vim.event.HostDisconnectedEvent;
import com.vmware.vim.binding.vim.event.HostEnableAdminFailedEvent;
import com.vmware.vim.binding.vim.event.HostExtraNetworksEvent;
import com.vmware.vim.binding.vim.event.HostGetShortNameFailedEvent;
import com.vmware.vim.binding.vim.event.HostInventoryFullEvent;
import com.vmware.vim.binding.vim.event.HostInventoryUnreadableEvent;
import com.vmware.vim.binding.vim.event.HostIpChangedEvent;
import com.vmware.vim.binding.vim.event.HostIpInconsistentEvent;
import com.vmware.vim.binding.vim.event.HostIpToShortNameFailedEvent;
import com.vmware.vim.binding.vim.event.HostIsolationIpPingFailedEvent;
import com.vmware.vim.binding.vim.event.HostLicenseExpiredEvent;
import com.vmware.vim.binding.vim.event.HostMissingNetworksEvent;
import com.vmware.vim.binding.vim.event.HostMonitoringStateChangedEvent;
import com.vmware.vim.binding.vim.event.HostNoAvailableNetworksEvent;
import com.vmware.vim.binding.vim.event.HostNoHAEnabledPortGroupsEvent;
import com.vmware.vim.binding.vim.event.HostNoRedundantManagementNetworkEvent;
import com.vmware.vim.binding.vim.event.HostNonCompliantEvent;
import com.vmware.vim.binding.vim.event.HostNotInClusterEvent;
import com.vmware.vim.binding.vim.event.HostOvercommittedEvent;
import com.vmware.vim.binding.vim.event.HostPrimaryAgentNotShortNameEvent;
import com.vmware.vim.binding.vim.event.HostProfileAppliedEvent;
import com.vmware.vim.binding.vim.event.HostReconnectionFailedEvent;
import com.vmware.vim.binding.vim.event.HostRemovedEvent;
import com.vmware.vim.binding.vim.event.HostShortNameInconsistentEvent;
import com.vmware.vim.binding.vim.event.HostShortNameToIpFailedEvent;
import com.vmware.vim.binding.vim.event.HostShutdownEvent;
import com.vmware.vim.binding.vim.event.HostStatusChangedEvent;
import com.vmware.vim.binding.vim.event.HostSyncFailedEvent;
import com.vmware.vim.binding.vim.event.HostUpgradeFailedEvent;
import com.vmware.vim.binding.vim.event.HostVnicConnectedToCustomizedDVPortEvent;
import com.vmware.vim.binding.vim.event.HostWwnChangedEvent;
import com.vmware.vim.binding.vim.event.HostWwnConflictEvent;
import com.vmware.vim.binding.vim.event.IncorrectHostInformationEvent;
import com.vmware.vim.binding.vim.event.InfoUpgradeEvent;
import com.vmware.vim.binding.vim.event.InsufficientFailoverResourcesEvent;
import com.vmware.vim.binding.vim.event.InvalidEditionEvent;
import com.vmware.vim.binding.vim.event.LicenseExpiredEvent;
import com.vmware.vim.binding.vim.event.LicenseNonComplianceEvent;
import com.vmware.vim.binding.vim.event.LicenseRestrictedEvent;
import com.vmware.vim.binding.vim.event.LicenseServerAvailableEvent;
import com.vmware.vim.binding.vim.event.LicenseServerUnavailableEvent;
import com.vmware.vim.binding.vim.event.LocalDatastoreCreatedEvent;
import com.vmware.vim.binding.vim.event.LockerMisconfiguredEvent;
import com.vmware.vim.binding.vim.event.LockerReconfiguredEvent;
import com.vmware.vim.binding.vim.event.MigrationErrorEvent;
import com.vmware.vim.binding.vim.event.MigrationHostErrorEvent;
import com.vmware.vim.binding.vim.event.MigrationHostWarningEvent;
import com.vmware.vim.binding.vim.event.MigrationResourceErrorEvent;
import com.vmware.vim.binding.vim.event.MigrationResourceWarningEvent;
import com.vmware.vim.binding.vim.event.MigrationWarningEvent;
import com.vmware.vim.binding.vim.event.NASDatastoreCreatedEvent;
import com.vmware.vim.binding.vim.event.NoAccessUserEvent;
import com.vmware.vim.binding.vim.event.NoDatastoresConfiguredEvent;
import com.vmware.vim.binding.vim.event.NoLicenseEvent;
import com.vmware.vim.binding.vim.event.NoMaintenanceModeDrsRecommendationForVM;
import com.vmware.vim.binding.vim.event.NonVIWorkloadDetectedOnDatastoreEvent;
import com.vmware.vim.binding.vim.event.NotEnoughResourcesToStartVmEvent;
import com.vmware.vim.binding.vim.event.OutOfSyncDvsHost;
import com.vmware.vim.binding.vim.event.PermissionAddedEvent;
import com.vmware.vim.binding.vim.event.PermissionRemovedEvent;
import com.vmware.vim.binding.vim.event.PermissionUpdatedEvent;
import com.vmware.vim.binding.vim.event.ProfileCreatedEvent;
import com.vmware.vim.binding.vim.event.ProfileRemovedEvent;
import com.vmware.vim.binding.vim.event.ResourcePoolCreatedEvent;
import com.vmware.vim.binding.vim.event.ResourcePoolDestroyedEvent;
import com.vmware.vim.binding.vim.event.ResourcePoolMovedEvent;
import com.vmware.vim.binding.vim.event.ResourcePoolReconfiguredEvent;
import com.vmware.vim.binding.vim.event.ResourceViolatedEvent;
import com.vmware.vim.binding.vim.event.RoleAddedEvent;
import com.vmware.vim.binding.vim.event.RoleRemovedEvent;
import com.vmware.vim.binding.vim.event.RoleUpdatedEvent;
import com.vmware.vim.binding.vim.event.ScheduledTaskCompletedEvent;
import com.vmware.vim.binding.vim.event.ScheduledTaskCreatedEvent;
import com.vmware.vim.binding.vim.event.ScheduledTaskEmailCompletedEvent;
import com.vmware.vim.binding.vim.event.ScheduledTaskEmailFailedEvent;
import com.vmware.vim.binding.vim.event.ScheduledTaskFailedEvent;
import com.vmware.vim.binding.vim.event.ScheduledTaskReconfiguredEvent;
import com.vmware.vim.binding.vim.event.ScheduledTaskRemovedEvent;
import com.vmware.vim.binding.vim.event.ScheduledTaskStartedEvent;
import com.vmware.vim.binding.vim.event.ServerLicenseExpiredEvent;
import com.vmware.vim.binding.vim.event.ServerStartedSessionEvent;
import com.vmware.vim.binding.vim.event.SessionTerminatedEvent;
import com.vmware.vim.binding.vim.event.TaskEvent;
import com.vmware.vim.binding.vim.event.TaskTimeoutEvent;
import com.vmware.vim.binding.vim.event.TemplateBeingUpgradedEvent;
import com.vmware.vim.binding.vim.event.TemplateUpgradeFailedEvent;
import com.vmware.vim.binding.vim.event.TemplateUpgradedEvent;
import com.vmware.vim.binding.vim.event.TimedOutHostOperationEvent;
import com.vmware.vim.binding.vim.event.UnlicensedVirtualMachinesEvent;
import com.vmware.vim.binding.vim.event.UnlicensedVirtualMachinesFoundEvent;
import com.vmware.vim.binding.vim.event.UpdatedAgentBeingRestartedEvent;
import com.vmware.vim.binding.vim.event.UserAssignedToGroup;
import com.vmware.vim.binding.vim.event.UserLoginSessionEvent;
import com.vmware.vim.binding.vim.event.UserLogoutSessionEvent;
import com.vmware.vim.binding.vim.event.UserPasswordChanged;
import com.vmware.vim.binding.vim.event.UserUnassignedFromGroup;
import com.vmware.vim.binding.vim.event.UserUpgradeEvent;
import com.vmware.vim.binding.vim.event.VMFSDatastoreCreatedEvent;
import com.vmware.vim.binding.vim.event.VMFSDatastoreExpandedEvent;
import com.vmware.vim.binding.vim.event.VMFSDatastoreExtendedEvent;
import com.vmware.vim.binding.vim.event.VMotionLicenseExpiredEvent;
import com.vmware.vim.binding.vim.event.VcAgentUninstallFailedEvent;
import com.vmware.vim.binding.vim.event.VcAgentUninstalledEvent;
import com.vmware.vim.binding.vim.event.VcAgentUpgradeFailedEvent;
import com.vmware.vim.binding.vim.event.VcAgentUpgradedEvent;
import com.vmware.vim.binding.vim.event.VimAccountPasswordChangedEvent;
import com.vmware.vim.binding.vim.event.VmAcquiredMksTicketEvent;
import com.vmware.vim.binding.vim.event.VmAutoRenameEvent;
import com.vmware.vim.binding.vim.event.VmBeingClonedEvent;
import com.vmware.vim.binding.vim.event.VmBeingClonedNoFolderEvent;
import com.vmware.vim.binding.vim.event.VmBeingCreatedEvent;
import com.vmware.vim.binding.vim.event.VmBeingDeployedEvent;
import com.vmware.vim.binding.vim.event.VmBeingHotMigratedEvent;
import com.vmware.vim.binding.vim.event.VmBeingMigratedEvent;
import com.vmware.vim.binding.vim.event.VmBeingRelocatedEvent;
import com.vmware.vim.binding.vim.event.VmCloneFailedEvent;
import com.vmware.vim.binding.vim.event.VmClonedEvent;
import com.vmware.vim.binding.vim.event.VmConfigMissingEvent;
import com.vmware.vim.binding.vim.event.VmConnectedEvent;
import com.vmware.vim.binding.vim.event.VmCreatedEvent;
import com.vmware.vim.binding.vim.event.VmDasBeingResetEvent;
import com.vmware.vim.binding.vim.event.VmDasBeingResetWithScreenshotEvent;
import com.vmware.vim.binding.vim.event.VmDasResetFailedEvent;
import com.vmware.vim.binding.vim.event.VmDasUpdateErrorEvent;
import com.vmware.vim.binding.vim.event.VmDasUpdateOkEvent;
import com.vmware.vim.binding.vim.event.VmDateRolledBackEvent;
import com.vmware.vim.binding.vim.event.VmDeployFailedEvent;
import com.vmware.vim.binding.vim.event.VmDeployedEvent;
import com.vmware.vim.binding.vim.event.VmDisconnectedEvent;
import com.vmware.vim.binding.vim.event.VmDiscoveredEvent;
import com.vmware.vim.binding.vim.event.VmDiskFailedEvent;
import com.vmware.vim.binding.vim.event.VmEmigratingEvent;
import com.vmware.vim.binding.vim.event.VmEndRecordingEvent;
import com.vmware.vim.binding.vim.event.VmEndReplayingEvent;
import com.vmware.vim.binding.vim.event.VmFailedMigrateEvent;
import com.vmware.vim.binding.vim.event.VmFailedRelayoutEvent;
import com.vmware.vim.binding.vim.event.VmFailedRelayoutOnVmfs2DatastoreEvent;
import com.vmware.vim.binding.vim.event.VmFailedStartingSecondaryEvent;
import com.vmware.vim.binding.vim.event.VmFailedToPowerOffEvent;
import com.vmware.vim.binding.vim.event.VmFailedToPowerOnEvent;
import com.vmware.vim.binding.vim.event.VmFailedToRebootGuestEvent;
import com.vmware.vim.binding.vim.event.VmFailedToResetEvent;
import com.vmware.vim.binding.vim.event.VmFailedToShutdownGuestEvent;
import com.vmware.vim.binding.vim.event.VmFailedToStandbyGuestEvent;
import com.vmware.vim.binding.vim.event.VmFailedToSuspendEvent;
import com.vmware.vim.binding.vim.event.VmFailedUpdatingSecondaryConfig;
import com.vmware.vim.binding.vim.event.VmFailoverFailed;
import com.vmware.vim.binding.vim.event.VmFaultToleranceStateChangedEvent;
import com.vmware.vim.binding.vim.event.VmFaultToleranceTurnedOffEvent;
import com.vmware.vim.binding.vim.event.VmFaultToleranceVmTerminatedEvent;
import com.vmware.vim.binding.vim.event.VmGuestRebootEvent;
import com.vmware.vim.binding.vim.event.VmGuestShutdownEvent;
import com.vmware.vim.binding.vim.event.VmGuestStandbyEvent;
import com.vmware.vim.binding.vim.event.VmHealthMonitoringStateChangedEvent;
import com.vmware.vim.binding.vim.event.VmInstanceUuidAssignedEvent;
import com.vmware.vim.binding.vim.event.VmInstanceUuidChangedEvent;
import com.vmware.vim.binding.vim.event.VmInstanceUuidConflictEvent;
import com.vmware.vim.binding.vim.event.VmMacAssignedEvent;
import com.vmware.vim.binding.vim.event.VmMacChangedEvent;
import com.vmware.vim.binding.vim.event.VmMacConflictEvent;
import com.vmware.vim.binding.vim.event.VmMaxFTRestartCountReached;
import com.vmware.vim.binding.vim.event.VmMessageErrorEvent;
import com.vmware.vim.binding.vim.event.VmMessageEvent;
import com.vmware.vim.binding.vim.event.VmMessageWarningEvent;
import com.vmware.vim.binding.vim.event.VmMigratedEvent;
import com.vmware.vim.binding.vim.event.VmNoCompatibleHostForSecondaryEvent;
import com.vmware.vim.binding.vim.event.VmNoNetworkAccessEvent;
import com.vmware.vim.binding.vim.event.VmOrphanedEvent;
import com.vmware.vim.binding.vim.event.VmPowerOffOnIsolationEvent;
import com.vmware.vim.binding.vim.event.VmPoweredOffEvent;
import com.vmware.vim.binding.vim.event.VmPoweredOnEvent;
import com.vmware.vim.binding.vim.event.VmPoweringOnWithCustomizedDVPortEvent;
import com.vmware.vim.binding.vim.event.VmPrimaryFailoverEvent;
import com.vmware.vim.binding.vim.event.VmReconfiguredEvent;
import com.vmware.vim.binding.vim.event.VmRegisteredEvent;
import com.vmware.vim.binding.vim.event.VmRelayoutSuccessfulEvent;
import com.vmware.vim.binding.vim.event.VmRelayoutUpToDateEvent;
import com.vmware.vim.binding.vim.event.VmRelocateFailedEvent;
import com.vmware.vim.binding.vim.event.VmRelocatedEvent;
import com.vmware.vim.binding.vim.event.VmRemoteConsoleConnectedEvent;
import com.vmware.vim.binding.vim.event.VmRemoteConsoleDisconnectedEvent;
import com.vmware.vim.binding.vim.event.VmRemovedEvent;
import com.vmware.vim.binding.vim.event.VmRenamedEvent;
import com.vmware.vim.binding.vim.event.VmResettingEvent;
import com.vmware.vim.binding.vim.event.VmResourcePoolMovedEvent;
import com.vmware.vim.binding.vim.event.VmResourceReallocatedEvent;
import com.vmware.vim.binding.vim.event.VmRestartedOnAlternateHostEvent;
import com.vmware.vim.binding.vim.event.VmResumingEvent;
import com.vmware.vim.binding.vim.event.VmSecondaryAddedEvent;
import com.vmware.vim.binding.vim.event.VmSecondaryDisabledBySystemEvent;
import com.vmware.vim.binding.vim.event.VmSecondaryDisabledEvent;
import com.vmware.vim.binding.vim.event.VmSecondaryEnabledEvent;
import com.vmware.vim.binding.vim.event.VmSecondaryStartedEvent;
import com.vmware.vim.binding.vim.event.VmShutdownOnIsolationEvent;
import com.vmware.vim.binding.vim.event.VmStartRecordingEvent;
import com.vmware.vim.binding.vim.event.VmStartReplayingEvent;
import com.vmware.vim.binding.vim.event.VmStartingEvent;
import com.vmware.vim.binding.vim.event.VmStartingSecondaryEvent;
import com.vmware.vim.binding.vim.event.VmStaticMacConflictEvent;
import com.vmware.vim.binding.vim.event.VmStoppingEvent;
import com.vmware.vim.binding.vim.event.VmSuspendedEvent;
import com.vmware.vim.binding.vim.event.VmSuspendingEvent;
import com.vmware.vim.binding.vim.event.VmTimedoutStartingSecondaryEvent;
import com.vmware.vim.binding.vim.event.VmUnsupportedStartingEvent;
import com.vmware.vim.binding.vim.event.VmUpgradeCompleteEvent;
import com.vmware.vim.binding.vim.event.VmUpgradeFailedEvent;
import com.vmware.vim.binding.vim.event.VmUpgradingEvent;
import com.vmware.vim.binding.vim.event.VmUuidAssignedEvent;
import com.vmware.vim.binding.vim.event.VmUuidChangedEvent;
import com.vmware.vim.binding.vim.event.VmUuidConflictEvent;
import com.vmware.vim.binding.vim.event.VmWwnAssignedEvent;
import com.vmware.vim.binding.vim.event.VmWwnChangedEvent;
import com.vmware.vim.binding.vim.event.VmWwnConflictEvent;
import com.vmware.vim.binding.vim.event.WarningUpgradeEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class provides the object type(s) for an event. It contains a mapping
 * between event type names and managed object types, in both directions.
 */
class EventClassification {

    /**
     * Maps an event type name to the set of object type names it is filed under. Keys come either
     * from Class.getName on a binding event class, which gives the fully qualified name (for
     * example com.vmware.vim.binding.vim.event.VmRelocatedEvent), or from a literal id string.
     * HashMap matches keys by equals, so a lookup must use exactly the same string, including
     * package prefix and case. Many events map to a one-element set, but some map to several; each
     * Dvs event, for instance, maps to two switch types.
     */
    private static final Map<String, Set<String>> _objTypesByEvent;
    /**
     * Inverse of _objTypesByEvent: maps an object type name to every event name registered for it.
     * addEvent updates both maps in the same call, so an event is in the set for type T here
     * exactly when T is in that event's set in the other map. Keys are whatever getObjectType
     * returns for each ManagedObjectTypes constant. A caller who queries with any other spelling
     * of the type gets null, not an empty set.
     */
    private static final Map<String, Set<String>> _eventsByObjType;

    static {
        // Both maps must exist before the first registration below. The static block runs top to
        // bottom and addEvent dereferences the maps straight away. If these assignments moved
        // after any addEvent call, class initialization would throw, and every later use of the
        // class would fail with NoClassDefFoundError.
        _objTypesByEvent = new HashMap<>();
        // Plain HashMaps are used because every write in this class happens during class
        // initialization, which the JVM completes before another thread can call the public
        // getters. That guarantee covers only what the initializer wrote; changes made by callers
        // through the returned map or sets would not be covered.
        _eventsByObjType = new HashMap<>();

        // Cluster-scoped registrations. Each call files the binding class's fully qualified name
        // under the CLUSTER type name. After this first call, getEventsByObjType with the cluster
        // type name returns a set containing the ClusterOvercommittedEvent name, and
        // getObjTypesByEvent().get of that name returns a one-element set holding the cluster type
        // name.
        addEvent(ClusterOvercommittedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DasHostFailedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(HostOvercommittedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(InsufficientFailoverResourcesEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        // ResourceViolatedEvent is paired with CLUSTER here and again further down this cluster
        // list. Because both maps hold HashSets, the second call leaves both maps unchanged.
        // Removing only one of the two calls would therefore not unregister the pair.
        addEvent(ResourceViolatedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ClusterCreatedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ClusterComplianceCheckedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ClusterDestroyedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ClusterReconfiguredEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ClusterStatusChangedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DasAdmissionControlEnabledEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DasDisabledEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DasEnabledEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DrsDisabledEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DrsEnabledEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(FailoverLevelRestored.class.getName(), ManagedObjectTypes.CLUSTER);
        // HostMonitoringStateChangedEvent and HostStatusChangedEvent are filed under CLUSTER, not
        // HOST, despite their names. Only the type passed in each call decides where an event
        // lands, so a caller filtering host events through getEventsByObjType with the host type
        // name will not see these two.
        addEvent(HostMonitoringStateChangedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(HostStatusChangedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ResourcePoolCreatedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ResourcePoolDestroyedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ResourcePoolMovedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ResourcePoolReconfiguredEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        // VmHealthMonitoringStateChangedEvent is likewise filed only under CLUSTER. A lookup for
        // the virtual machine type name will not include it, because no VIRTUAL_MACHINE
        // registration for this class exists in this block.
        addEvent(VmHealthMonitoringStateChangedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DasAgentUnavailableEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DasClusterIsolatedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(ResourceViolatedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DasHostIsolatedEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        addEvent(DasAdmissionControlDisabledEvent.class.getName(), ManagedObjectTypes.CLUSTER);
        // From here the cluster list uses literal id strings instead of class references. The
        // compiler checks none of them, and each is stored verbatim as a key. An incoming event
        // type matches only if its string is identical, character for character, to one of these.
        addEvent("com.vmware.vc.HA.ClusterFailoverActionInitiatedEvent", ManagedObjectTypes.CLUSTER);
        addEvent("com.vmware.vc.HA.ClusterFailoverActionCompletedEvent", ManagedObjectTypes.CLUSTER);
        addEvent("com.vmware.vc.HA.VcCannotFindMasterEvent", ManagedObjectTypes.CLUSTER);
        addEvent("com.vmware.vc.HA.VcConnectedToMasterEvent", ManagedObjectTypes.CLUSTER);
        addEvent("com.vmware.vc.HA.VcDisconnectedFromMasterEvent", ManagedObjectTypes.CLUSTER);
        addEvent("com.vmware.vc.HA.InvalidMaster", ManagedObjectTypes.CLUSTER);
        addEvent("com.vmware.vc.HA.UserHeartbeatDatastoreRemoved", ManagedObjectTypes.CLUSTER);
        // The two infraUpdateHa ids here go to CLUSTER, while the larger infraUpdateHa group near
        // the end of the host list goes to HOST. The object type is therefore decided by the full
        // id, never by a shared prefix.
        addEvent("com.vmware.vc.infraUpdateHa.StaleUpdatesEvent", ManagedObjectTypes.CLUSTER);
        addEvent("com.vmware.vc.infraUpdateHa.InvalidUpdatesEvent", ManagedObjectTypes.CLUSTER);

        // Datastore-scoped registrations, all filed under the DATASTORE type name.
        // DatastoreRenamedEvent, DatastoreRenamedOnHostEvent, DatastoreDuplicatedEvent,
        // DatastoreDestroyedEvent and DatastoreRemovedOnHostEvent are registered elsewhere under
        // DATACENTER or HOST. getEventsByObjType for the datastore type name therefore does not
        // return them.
        addEvent(DatastoreCapacityIncreasedEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        addEvent(DatastoreDiscoveredEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        addEvent(LocalDatastoreCreatedEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        addEvent(NASDatastoreCreatedEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        addEvent(VMFSDatastoreCreatedEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        addEvent(VMFSDatastoreExpandedEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        addEvent(VMFSDatastoreExtendedEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        // The three datastore file events are keyed by their binding class names like the rest.
        // Mapping them to DATASTORE means a caller that looks up one of these names gets a
        // one-element set holding only the datastore type name.
        addEvent(DatastoreFileCopiedEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        addEvent(DatastoreFileDeletedEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        addEvent(DatastoreFileMovedEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        addEvent(NonVIWorkloadDetectedOnDatastoreEvent.class.getName(), ManagedObjectTypes.DATASTORE);
        // Literal datastore ids with sioc and sms prefixes. Like all literal keys, they are stored
        // exactly as written, and only callers holding identical strings will find them.
        addEvent("com.vmware.vc.sioc.NotSupportedHostConnectedToDatastoreEvent", ManagedObjectTypes.DATASTORE);
        addEvent("com.vmware.vc.sms.ThinProvisionedLunThresholdInitEvent", ManagedObjectTypes.DATASTORE);
        addEvent("com.vmware.vc.sms.ThinProvisionedLunThresholdCrossedEvent", ManagedObjectTypes.DATASTORE);
        addEvent("com.vmware.vc.sms.ThinProvisionedLunThresholdClearedEvent", ManagedObjectTypes.DATASTORE);
        addEvent("com.vmware.vc.sms.LunCapabilityInitEvent", ManagedObjectTypes.DATASTORE);
        addEvent("com.vmware.vc.sms.LunCapabilityMetEvent", ManagedObjectTypes.DATASTORE);
        addEvent("com.vmware.vc.sms.LunCapabilityNotMetEvent", ManagedObjectTypes.DATASTORE);

        // DVS
        addEvent(DvsHostWentOutOfSyncEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        // Continues the switch list begun by the first Dvs call under the section marker above.
        // Every event here is filed under DISTRIBUTED_VIRTUAL_SWITCH, and the same list is then
        // registered again for the second switch type.
        addEvent(DvsHostBackInSyncEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsHostJoinedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsHostLeftEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortBlockedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortConnectedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortCreatedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortDeletedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortDisconnectedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortLinkDownEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortLinkUpEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortReconfiguredEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortUnblockedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsReconfiguredEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsUpgradeAvailableEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsUpgradedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsUpgradeInProgressEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsUpgradeRejectedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        // DvsHostStatusUpdated has no Event suffix but is still a binding class, so its key is the
        // fully qualified class name like the others. Dropping or renaming it in a binding library
        // update would surface as a compile error here rather than a silent mismatch.
        addEvent(DvsHostStatusUpdated.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortEnteredPassthruEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortExitedPassthruEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortJoinPortgroupEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortLeavePortgroupEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsHealthStatusChangeEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_SWITCH);

        // The same Dvs events are registered again, this time for
        // VMWARE_DISTRIBUTED_VIRTUAL_SWITCH. This is not a no-op, because the type differs: it
        // adds a second element to each event's type set. _objTypesByEvent.get on the
        // DvsPortLinkUpEvent name returns two names, and querying either switch type through
        // getEventsByObjType returns the full switch event list. An event added to only one of the
        // two lists makes the types diverge.
        addEvent(DvsHostWentOutOfSyncEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsHostBackInSyncEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsHostJoinedEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsHostLeftEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortBlockedEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortConnectedEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortCreatedEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortDeletedEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortDisconnectedEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortLinkDownEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortLinkUpEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortReconfiguredEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortUnblockedEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsReconfiguredEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsUpgradeAvailableEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsUpgradedEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsUpgradeInProgressEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsUpgradeRejectedEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsHostStatusUpdated.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortEnteredPassthruEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortExitedPassthruEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortJoinPortgroupEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsPortLeavePortgroupEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        addEvent(DvsHealthStatusChangeEvent.class.getName(), ManagedObjectTypes.VMWARE_DISTRIBUTED_VIRTUAL_SWITCH);
        // DvsMergedEvent and DvsRenamedEvent are filed under DATACENTER only, not under either
        // switch type. getEventsByObjType for a switch type name therefore never returns them,
        // even though they concern switches by name.
        addEvent(DvsMergedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(DvsRenamedEvent.class.getName(), ManagedObjectTypes.DATACENTER);

        // Datacenter-scoped registrations begin here and run until the host list. This first part
        // groups failure-style events such as alarm action failures, customization failures,
        // license problems and scheduled task failures.
        addEvent(AlarmEmailFailedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlarmScriptFailedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlarmSnmpFailedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(BadUsernameSessionEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        // The Linux identity and network setup customization failures are filed under DATACENTER.
        // CustomizationSysprepFailed and CustomizationUnknownFailure are filed under
        // VIRTUAL_MACHINE in the VM list below. Failures from the same customization family can
        // therefore land under different object types.
        addEvent(CustomizationLinuxIdentityFailed.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(CustomizationNetworkSetupFailed.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(DrsInvocationFailedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ErrorUpgradeEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(HostAddFailedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(HostInventoryFullEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(HostShortNameInconsistentEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(InvalidEditionEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(LicenseExpiredEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(LicenseRestrictedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(LicenseServerUnavailableEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(NoAccessUserEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(NoLicenseEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ScheduledTaskEmailFailedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ScheduledTaskFailedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ServerLicenseExpiredEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(LockerMisconfiguredEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        // OutOfSyncDvsHost is keyed by its binding class name under DATACENTER. It is separate
        // from DvsHostWentOutOfSyncEvent, which goes to the two switch types, so the two
        // out-of-sync classes resolve to different object types.
        addEvent(OutOfSyncDvsHost.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(WarningUpgradeEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        // Informational and configuration-change events for the datacenter follow: alarm
        // lifecycle, custom fields, permissions, roles, profiles, sessions and scheduled tasks.
        // The list is unordered, so a maintainer adding an entry should search the whole block
        // first, to avoid filing the event under a second type by accident.
        addEvent(AlarmActionTriggeredEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlarmCreatedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlarmEmailCompletedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlarmReconfiguredEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlarmRemovedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlarmScriptCompleteEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlarmSnmpCompletedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlarmStatusChangedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AllVirtualMachinesLicensedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(AlreadyAuthenticatedSessionEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(CustomFieldDefAddedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(CustomFieldDefRemovedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(CustomFieldDefRenamedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(CustomFieldValueChangedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(DasAgentFoundEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(DatacenterCreatedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(DatacenterRenamedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(DatastoreRenamedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(DatastoreRenamedOnHostEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(DrsRecoveredFromFailureEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        // GeneralEvent is matched by its exact class name only. Keys are strings, so subclasses do
        // not inherit this mapping: GeneralHostErrorEvent, GeneralVmInfoEvent and the other
        // General classes each have their own entries under HOST or VIRTUAL_MACHINE.
        addEvent(GeneralEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(GlobalMessageChangedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(InfoUpgradeEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(LicenseServerAvailableEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(LockerReconfiguredEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(PermissionAddedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(PermissionRemovedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(PermissionUpdatedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ProfileCreatedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ProfileRemovedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(RoleAddedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(RoleRemovedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(RoleUpdatedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ScheduledTaskCompletedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ScheduledTaskCreatedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ScheduledTaskEmailCompletedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ScheduledTaskReconfiguredEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ScheduledTaskRemovedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ScheduledTaskStartedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(ServerStartedSessionEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(SessionTerminatedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        // TaskEvent is keyed by exact name like every other entry, so any event the caller reports
        // under a different class name gets none of this DATACENTER mapping, whatever its relation
        // to TaskEvent.
        addEvent(TaskEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(TaskTimeoutEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(TemplateBeingUpgradedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(TemplateUpgradedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(TemplateUpgradeFailedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(UnlicensedVirtualMachinesEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(UnlicensedVirtualMachinesFoundEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(UserAssignedToGroup.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(UserLoginSessionEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(UserLogoutSessionEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(UserUnassignedFromGroup.class.getName(), ManagedObjectTypes.DATACENTER);
        // These VM-named events are filed under DATACENTER. VmRelocatedEvent is also registered
        // under VIRTUAL_MACHINE in the VM list, so its entry in _objTypesByEvent ends up as a
        // two-element set holding both type names. VmClonedEvent and VmDasUpdateOkEvent stay
        // DATACENTER-only.
        addEvent(VmClonedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(VmDasUpdateOkEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(VmRelocatedEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(VmUpgradeCompleteEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(GeneralUserEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        addEvent(UserUpgradeEvent.class.getName(), ManagedObjectTypes.DATACENTER);
        // Host-scoped registrations start here without a section marker and continue until the
        // network section. The first stretch holds failure-style host events, including the whole
        // HostCnxFailed family, each keyed by its own class name.
        addEvent(DatastoreDuplicatedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DrsExitStandbyModeFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DrsResourceConfigureFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(ExitStandbyModeFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(GeneralHostErrorEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedAccountFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedAlreadyManagedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedBadCcagentEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedBadUsernameEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedBadVersionEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedCcagentUpgradeEvent.class.getName(), ManagedObjectTypes.HOST);
        // HostCnxFailedEvent is registered in its own right alongside its more specific variants.
        // Because matching is by exact name, an event reported as HostCnxFailedTimeoutEvent hits
        // only that key, not this one.
        addEvent(HostCnxFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedNetworkErrorEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedNoAccessEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedNoConnectionEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedNoLicenseEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedNotFoundEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCnxFailedTimeoutEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostConnectionLostEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostEnableAdminFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostLicenseExpiredEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostMissingNetworksEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostNoAvailableNetworksEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostNonCompliantEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostNoRedundantManagementNetworkEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostNotInClusterEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostReconnectionFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostSyncFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostUpgradeFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostWwnConflictEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(IncorrectHostInformationEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(VcAgentUninstallFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(VcAgentUpgradeFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(VMotionLicenseExpiredEvent.class.getName(), ManagedObjectTypes.HOST);
        // Literal ids with a vprob prefix, filed under HOST. Several of these strings are
        // registered twice in the host list; the HashSets absorb the repeats, so each id still
        // maps to a single HOST entry.
        addEvent("vprob.net.connectivity.lost", ManagedObjectTypes.HOST);
        addEvent("vprob.net.e1000.tso6.notsupported", ManagedObjectTypes.HOST);
        addEvent("vprob.storage.connectivity.lost", ManagedObjectTypes.HOST);
        addEvent("vprob.net.redundancy.degraded", ManagedObjectTypes.HOST);
        addEvent("vprob.net.redundancy.lost", ManagedObjectTypes.HOST);
        addEvent("vprob.storage.redundancy.degraded", ManagedObjectTypes.HOST);
        addEvent("vprob.storage.redundancy.lost", ManagedObjectTypes.HOST);
        // The two net redundancy ids here repeat pairs registered a few calls earlier, so both
        // maps are unchanged by them. Removing an id from HOST would need every occurrence
        // deleted.
        addEvent("vprob.net.redundancy.degraded", ManagedObjectTypes.HOST);
        addEvent("vprob.net.redundancy.lost", ManagedObjectTypes.HOST);
        // Ids with the esx.problem and esx.clear prefixes are all filed under HOST. They are
        // literal strings, so the dotted segments must match the incoming id exactly; for example,
        // the net redundancy restored id here has no dvport segment, unlike the others.
        addEvent("esx.problem.net.dvport.connectivity.lost", ManagedObjectTypes.HOST);
        addEvent("esx.clear.net.dvport.connectivity.restored", ManagedObjectTypes.HOST);
        addEvent("esx.problem.net.dvport.redundancy.lost", ManagedObjectTypes.HOST);
        addEvent("esx.clear.net.dvport.redundancy.restored", ManagedObjectTypes.HOST);
        addEvent("esx.problem.net.dvport.redundancy.degraded", ManagedObjectTypes.HOST);
        addEvent("esx.clear.net.redundancy.restored", ManagedObjectTypes.HOST);
        // These two storage redundancy ids repeat pairs from the vprob group above and leave both
        // maps unchanged.
        addEvent("vprob.storage.redundancy.degraded", ManagedObjectTypes.HOST);
        addEvent("vprob.storage.redundancy.lost", ManagedObjectTypes.HOST);

        // Host warning and administrative events. HostWwnChangedEvent is filed under HOST, while
        // HostWwnConflictEvent appears in the failure stretch above, so both WWN events resolve to
        // the same type.
        addEvent(GeneralHostWarningEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostAdminDisableEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostAdminEnableEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostWwnChangedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(TimedOutHostOperationEvent.class.getName(), ManagedObjectTypes.HOST);

        // Account, standby, maintenance mode and other informational host events. The CIM health
        // id in the middle is a literal string and is matched verbatim, unlike the class-name keys
        // around it.
        addEvent(AccountCreatedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(AccountRemovedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(AccountUpdatedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(AdminPasswordNotChangedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(CanceledHostOperationEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.cim.CIMGroupHealthStateChanged", ManagedObjectTypes.HOST);
        addEvent(DatastorePrincipalConfigured.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DrsEnteredStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DrsEnteringStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DrsExitedStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DrsExitingStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DrsResourceConfigureSyncedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DuplicateIpDetectedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(EnteredMaintenanceModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(EnteredStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(EnteringMaintenanceModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(EnteringStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(ExitedStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(ExitingStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(ExitMaintenanceModeEvent.class.getName(), ManagedObjectTypes.HOST);
        // The four standby and maintenance mode calls here repeat pairs from just above;
        // HashSet.add returns false and nothing changes in either map.
        addEvent(EnteringStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(ExitedStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(ExitingStandbyModeEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(ExitMaintenanceModeEvent.class.getName(), ManagedObjectTypes.HOST);
        // GeneralHostInfoEvent joins GeneralHostErrorEvent and GeneralHostWarningEvent under HOST,
        // so all three host General events resolve to the same single type.
        addEvent(GeneralHostInfoEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(GhostDvsProxySwitchDetectedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(GhostDvsProxySwitchRemovedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostAddedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostComplianceCheckedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostCompliantEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostDasEnabledEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostConnectedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostDisconnectedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostIpChangedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostProfileAppliedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostShutdownEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostVnicConnectedToCustomizedDVPortEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(NoDatastoresConfiguredEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(UpdatedAgentBeingRestartedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(UserPasswordChanged.class.getName(), ManagedObjectTypes.HOST);
        addEvent(VcAgentUninstalledEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(VcAgentUpgradedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(VimAccountPasswordChangedEvent.class.getName(), ManagedObjectTypes.HOST);
        // VmDeployedEvent is filed under HOST, not VIRTUAL_MACHINE, while VmDeployFailedEvent and
        // VmBeingDeployedEvent go to VIRTUAL_MACHINE. A caller collecting deployment events for a
        // VM through getEventsByObjType will therefore not receive the completion event.
        addEvent(VmDeployedEvent.class.getName(), ManagedObjectTypes.HOST);
        // Literal HA ids filed under HOST. They sit among class-name keys but follow the same
        // rule: exact string match only.
        addEvent("com.vmware.vc.HA.HostStateChangedEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.AllIsoAddrsPingable", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.HostHasNoIsolationAddrsDefined", ManagedObjectTypes.HOST);
        addEvent(HostConfigAppliedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostInventoryUnreadableEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostNoHAEnabledPortGroupsEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent("vprob.net.migrate.bindtovmk", ManagedObjectTypes.HOST);
        // DatastoreRemovedOnHostEvent is registered three times with the same type; the first call
        // creates the pair, and the next two leave both maps as they are.
        addEvent(DatastoreRemovedOnHostEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DatastoreRemovedOnHostEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(DatastoreRemovedOnHostEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.HostAgentErrorEvent", ManagedObjectTypes.HOST);
        // The literal ids com.vmware.vc.HA.DasHostIsolatedEvent and
        // com.vmware.vc.HA.DasHostFailedEvent are different keys from the binding classes
        // DasHostIsolatedEvent and DasHostFailedEvent, which Class.getName prefixes with
        // com.vmware.vim.binding.vim.event and which were filed under CLUSTER. The same short name
        // thus resolves to HOST or CLUSTER depending on which full string the caller holds.
        addEvent("com.vmware.vc.HA.DasHostIsolatedEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.HostPartitionedFromMasterEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.DasHostFailedEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.HostDasAgentHealthyEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.AllHostAddrsPingable", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.NotAllHostAddrsPingable", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.HostUnconfiguredWithProtectedVms", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.host.HostBootedFromStatelessCacheEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.HeartbeatDatastoreChanged", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.HeartbeatDatastoreNotSufficient", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.HA.HostUnconfigureError", ManagedObjectTypes.HOST);

        // More host HA and name-resolution events. The VcAgent and VmDeployed calls further down
        // this stretch repeat earlier HOST pairs and add nothing.
        addEvent(HostDasEnablingEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostExtraNetworksEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostGetShortNameFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostIpInconsistentEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostIpToShortNameFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostIsolationIpPingFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostPrimaryAgentNotShortNameEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostShortNameToIpFailedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(VcAgentUninstalledEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(VcAgentUpgradedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(VmDeployedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostRemovedEvent.class.getName(), ManagedObjectTypes.HOST);
        // DatastoreDestroyedEvent is filed under HOST, not DATASTORE, so a datastore-type lookup
        // will not return it.
        addEvent(DatastoreDestroyedEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostDasErrorEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostDasDisabledEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostDasDisablingEvent.class.getName(), ManagedObjectTypes.HOST);
        // HostDasEnabledEvent was already paired with HOST earlier in the host list, so this call
        // is absorbed by the sets.
        addEvent(HostDasEnabledEvent.class.getName(), ManagedObjectTypes.HOST);
        addEvent(HostDasOkEvent.class.getName(), ManagedObjectTypes.HOST);
        // The infraUpdateHa ids filed under HOST. Compare the two infraUpdateHa ids registered
        // under CLUSTER: the object type is chosen per full id.
        addEvent("com.vmware.vc.infraUpdateHa.PostGreenHealthUpdateEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.infraUpdateHa.PostYellowHealthUpdateEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.infraUpdateHa.PostRedHealthUpdateEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.infraUpdateHa.QuarantineEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.infraUpdateHa.QuarantineRemovedEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.infraUpdateHa.GreenHealthEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.infraUpdateHa.YellowHealthEvent", ManagedObjectTypes.HOST);
        addEvent("com.vmware.vc.infraUpdateHa.RedHealthEvent", ManagedObjectTypes.HOST);

        // Network
        addEvent(DVPortgroupCreatedEvent.class.getName(), ManagedObjectTypes.NETWORK);
        // Together with the DVPortgroupCreatedEvent call under the section marker, these file the
        // four portgroup events under NETWORK.
        addEvent(DVPortgroupDestroyedEvent.class.getName(), ManagedObjectTypes.NETWORK);
        addEvent(DVPortgroupRenamedEvent.class.getName(), ManagedObjectTypes.NETWORK);
        addEvent(DVPortgroupReconfiguredEvent.class.getName(), ManagedObjectTypes.NETWORK);
        // The same four portgroup events are filed again under DISTRIBUTED_VIRTUAL_PORT_GROUP.
        // Each one's type set in _objTypesByEvent therefore ends with two names, and a lookup by
        // either type name returns all four events.
        addEvent(DVPortgroupCreatedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_PORT_GROUP);
        addEvent(DVPortgroupDestroyedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_PORT_GROUP);
        addEvent(DVPortgroupRenamedEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_PORT_GROUP);
        addEvent(DVPortgroupReconfiguredEvent.class.getName(), ManagedObjectTypes.DISTRIBUTED_VIRTUAL_PORT_GROUP);

        // VM
        addEvent(CustomizationSysprepFailed.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        // Continues the VM list begun under the section marker, starting with failure and conflict
        // events. All are keyed by binding class name and filed under VIRTUAL_MACHINE.
        addEvent(CustomizationUnknownFailure.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(GeneralVmErrorEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(MigrationErrorEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(MigrationHostErrorEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(MigrationResourceErrorEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmCloneFailedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmDateRolledBackEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedMigrateEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedRelayoutEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedRelayoutOnVmfs2DatastoreEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedStartingSecondaryEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedToPowerOffEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedToPowerOnEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedToRebootGuestEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedToResetEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedToShutdownGuestEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedToStandbyGuestEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedToSuspendEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailedUpdatingSecondaryConfig.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFaultToleranceVmTerminatedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmInstanceUuidConflictEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmMacConflictEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmMessageErrorEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmNoCompatibleHostForSecondaryEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmPrimaryFailoverEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmRelocateFailedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmStaticMacConflictEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmTimedoutStartingSecondaryEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmUuidConflictEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmWwnConflictEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);

        // Further VM failure and warning events. VmRenamedEvent is here under VIRTUAL_MACHINE,
        // whereas DatastoreRenamedEvent and DatacenterRenamedEvent went to DATACENTER, so rename
        // events do not share one type.
        addEvent(VmDeployFailedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmDiskFailedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmUpgradeFailedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(GeneralVmWarningEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(MigrationHostWarningEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(MigrationResourceWarningEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(MigrationWarningEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmDasResetFailedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFailoverFailed.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmMacChangedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmMessageWarningEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmNoNetworkAccessEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmOrphanedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmRenamedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmUnsupportedStartingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmUuidChangedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmWwnChangedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);

        // Informational VM lifecycle events follow, covering power state, migration, recording,
        // secondary and identity changes, all filed under VIRTUAL_MACHINE.
        addEvent(CustomizationStartedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(CustomizationSucceeded.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(DrsVmMigratedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(DrsVmPoweredOnEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(GeneralVmInfoEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(NoMaintenanceModeDrsRecommendationForVM.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(NotEnoughResourcesToStartVmEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmAutoRenameEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmBeingClonedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmBeingClonedNoFolderEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmBeingCreatedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmBeingDeployedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmBeingHotMigratedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmBeingMigratedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmBeingRelocatedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmConfigMissingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmConnectedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmCreatedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmDasBeingResetEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmDasBeingResetWithScreenshotEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmDisconnectedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmDiscoveredEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmEmigratingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmEndRecordingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmEndReplayingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFaultToleranceStateChangedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmGuestRebootEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmGuestShutdownEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmGuestStandbyEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmInstanceUuidAssignedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmInstanceUuidChangedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmMacAssignedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmMessageEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmMigratedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmPoweredOffEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmPoweredOnEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmPoweringOnWithCustomizedDVPortEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmPowerOffOnIsolationEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmReconfiguredEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmRegisteredEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmRelayoutSuccessfulEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmRelayoutUpToDateEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        // VmRelocatedEvent was filed under DATACENTER earlier, and this call adds VIRTUAL_MACHINE
        // to the same set. _objTypesByEvent.get on its name now returns both type names, and the
        // event appears in the getEventsByObjType result for either type.
        addEvent(VmRelocatedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmRemoteConsoleConnectedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmRemoteConsoleDisconnectedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmResettingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmResourcePoolMovedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmResourceReallocatedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmRestartedOnAlternateHostEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmResumingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmSecondaryAddedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmSecondaryDisabledEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmSecondaryEnabledEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmSecondaryDisabledBySystemEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmSecondaryStartedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmShutdownOnIsolationEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmStartingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmStartingSecondaryEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmStartRecordingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmStartReplayingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmStoppingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmSuspendedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmSuspendingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmUpgradingEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmUuidAssignedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmWwnAssignedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);

        // VM events that appear apart from the lifecycle list. DrsRuleViolationEvent is filed
        // under VIRTUAL_MACHINE, while DrsVmMigratedEvent and DrsVmPoweredOnEvent also sit in this
        // VM list; none of the Drs-prefixed events is tied to CLUSTER here except DrsEnabledEvent
        // and DrsDisabledEvent.
        addEvent(VmAcquiredMksTicketEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmFaultToleranceTurnedOffEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmMaxFTRestartCountReached.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(DrsRuleViolationEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        // Literal HA-related VM ids. Keys are case-sensitive, so the first id, written with
        // lowercase ha, and the later ones with uppercase HA match only incoming ids spelled
        // exactly the same way.
        addEvent("com.vmware.vc.ha.VmRestartedByHAEvent", ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent("com.vmware.vc.HA.FailedRestartAfterIsolationEvent", ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent("com.vmware.vc.vcp.VmRestartFailedEvent", ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent("com.vmware.vc.HA.StartFTSecondaryFailedEvent", ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent("com.vmware.vc.HA.StartFTSecondarySucceededEvent", ManagedObjectTypes.VIRTUAL_MACHINE);

        // The HA protection ids follow the same literal-key rule, each filed only under
        // VIRTUAL_MACHINE.
        addEvent("com.vmware.vc.HA.VmProtectedEvent", ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent("com.vmware.vc.HA.VmUnprotectedEvent", ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent("com.vmware.vc.HA.VmNotProtectedEvent", ManagedObjectTypes.VIRTUAL_MACHINE);

        addEvent(VmRemovedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        addEvent(VmDasUpdateErrorEvent.class.getName(), ManagedObjectTypes.VIRTUAL_MACHINE);
        // This literal key has a shorter form than the fully qualified names Class.getName
        // produces for binding classes. It therefore matches only a caller that passes exactly
        // this string, not a binding class name.
        addEvent("vim.event.VmRelocateSpecPoolEvent", ManagedObjectTypes.VIRTUAL_MACHINE);

        // Registrations under VIRTUAL_CENTER begin here. HealthStatusChangedEvent and
        // LicenseNonComplianceEvent are the two class-name keys; the rest of this group are
        // literal ids.
        addEvent(HealthStatusChangedEvent.class.getName(), ManagedObjectTypes.VIRTUAL_CENTER);

        addEvent(LicenseNonComplianceEvent.class.getName(), ManagedObjectTypes.VIRTUAL_CENTER);

        // License ids stored verbatim under VIRTUAL_CENTER. They are separate keys from the
        // binding license classes such as LicenseExpiredEvent, which was filed under DATACENTER.
        addEvent("com.vmware.license.AddLicenseEvent", ManagedObjectTypes.VIRTUAL_CENTER);
        addEvent("com.vmware.license.AssignLicenseEvent", ManagedObjectTypes.VIRTUAL_CENTER);
        addEvent("com.vmware.license.RemoveLicenseEvent", ManagedObjectTypes.VIRTUAL_CENTER);
        addEvent("com.vmware.license.UnassignLicenseEvent", ManagedObjectTypes.VIRTUAL_CENTER);
        addEvent("com.vmware.license.DefaultLicenseKeyChangedEvent", ManagedObjectTypes.VIRTUAL_CENTER);
        addEvent("com.vmware.license.LicenseAssignFailedEvent", ManagedObjectTypes.VIRTUAL_CENTER);
        addEvent("com.vmware.license.LicenseExpiryEvent", ManagedObjectTypes.VIRTUAL_CENTER);
        // The VC health id is the only com.vmware.vc literal in this group; like the license ids
        // around it, it maps to a one-element VIRTUAL_CENTER set.
        addEvent("com.vmware.vc.VCHealthStateChangedEvent", ManagedObjectTypes.VIRTUAL_CENTER);
        addEvent("com.vmware.license.LicenseUserThresholdExceededEvent", ManagedObjectTypes.VIRTUAL_CENTER);
        addEvent("com.vmware.license.LicenseCapacityExceededEvent", ManagedObjectTypes.VIRTUAL_CENTER);


        // The three storage drs ids are filed under STORAGE_POD; the extra spaces before the
        // constant are only alignment. These are the last registrations, so once the block ends
        // both maps are complete.
        addEvent("com.vmware.vc.sdrs.StorageDrsNewRecommendationPendingEvent",          ManagedObjectTypes.STORAGE_POD);
        addEvent("com.vmware.vc.sdrs.StorageDrsNotSupportedHostConnectedToPodEvent",    ManagedObjectTypes.STORAGE_POD);
        addEvent("com.vmware.vc.sdrs.DatastoreInMultipleDatacentersEvent",              ManagedObjectTypes.STORAGE_POD);
    }

    /**
     * @return the _objTypesByEvent
     */
    public static Map<String, Set<String>> getObjTypesByEvent() {
        // Returns the internal map itself, not a copy, so callers share the same HashMap and
        // HashSets built during initialization. Callers need to treat it as read-only; any put,
        // remove or set change made through it would be visible to every later lookup, and it
        // would not be mirrored in _eventsByObjType.
        return _objTypesByEvent;
    }

    /**
     * @return the events registered for the given object type, or null if none
     */
    public static Set<String> getEventsByObjType(String objType) {
        // A plain HashMap.get: a type name never registered gives null, not an empty set, so
        // callers must check for null before iterating. The set returned is the live internal set,
        // shared with every other caller. As an example, querying the
        // DISTRIBUTED_VIRTUAL_PORT_GROUP name returns the four DVPortgroup event names.
        return _eventsByObjType.get(objType);
    }

    /**
     * Registers the event for the object type name of the given managed object type.
     */
    private static void addEvent(String event, ManagedObjectTypes type) {
        // Converts the constant to its name through getObjectType and forwards to the String
        // overload. Both maps are therefore keyed by that name, never by the constant, and a
        // ManagedObjectTypes value that yields the same name as another would share its entries.
        addEvent(event, type.getObjectType());
    }
    
    /**
     * Records the event/object type pair in both lookup maps.
     */
    private static void addEvent(String event, String objType) {
        // Finds or creates this event's type set. get returning null means the event has not been
        // seen, so a new HashSet is stored before adding to it; a set already present from an
        // earlier call is reused. An event filed under two types thus keeps both in one set.
        Set<String> objTypes = _objTypesByEvent.get(event);
        if (objTypes == null) {
            objTypes = new HashSet<>();
            _objTypesByEvent.put(event, objTypes);
        }
        // HashSet.add ignores a name already present, so registering the same pair twice leaves
        // the set unchanged. This is what lets the static block repeat a pair without creating
        // duplicate entries.
        objTypes.add(objType);
        
        // Mirrors the first step on the inverse map, finding or creating the type's event set.
        // Doing both updates in the same call is what keeps the two maps exact inverses; writing
        // only one of them would let getObjTypesByEvent and getEventsByObjType disagree.
        Set<String> events = _eventsByObjType.get(objType);
        if (events == null) {
            events = new HashSet<>();
            _eventsByObjType.put(objType, events);
        }
        // Adds the event to the type's set; a repeated pair is absorbed here just as in the other
        // map. After this line the pair can be found from either direction.
        events.add(event);
    }
}
