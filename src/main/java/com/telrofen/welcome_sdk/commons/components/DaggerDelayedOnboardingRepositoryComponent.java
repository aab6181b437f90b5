/*
 * Builds a dependency-injection component that hands out the repositories used for delayed
 * onboarding. The Builder collects an optional module and a required BaseComponent, then creates
 * the implementation, which wires all its providers once in its constructor. The database and
 * Application are read from BaseComponent only when a repository is first built, through two small
 * adapter providers. The repositories for delayed onboarding, selfie scan, ID scan, process ID and
 * document scan are each created once per component and then reused, while each face-match request
 * builds a new repository.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDelayedOnboardingRepositoryComponent {
  /**
   * Instances are never made; callers go through builder().
   */
  private DaggerDelayedOnboardingRepositoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Call baseComponent before build; the module setter is optional, and a repeated setter call
   * replaces the earlier value.
   */
  public static final class Builder {
    private DelayedOnboardingRepositoryModule module;

    private BaseComponent component;

    Builder() {
    }

    public final Builder delayedOnboardingRepositoryModule(DelayedOnboardingRepositoryModule module) {
      // A null module is rejected here with NullPointerException, so the only way to get the
      // default module is to not call this setter.
      this.module = Preconditions.<DelayedOnboardingRepositoryModule>checkNotNull(module);
      return this;
    }

    public final Builder baseComponent(BaseComponent component) {
      this.component = Preconditions.<BaseComponent>checkNotNull(component);
      return this;
    }

    /**
     * Without a module a fresh DelayedOnboardingRepositoryModule is used, but a missing
     * BaseComponent makes checkBuilderRequirement throw IllegalStateException, so no component is
     * built half-wired.
     */
    public final DelayedOnboardingRepositoryComponent build() {
      if(module == null) {
        this.module = new DelayedOnboardingRepositoryModule();
      }
      Preconditions.checkBuilderRequirement(component, BaseComponent.class);
      return new DelayedOnboardingRepositoryComponentImpl(module, component);
    }
  }

  static final class DelayedOnboardingRepositoryComponentImpl implements DelayedOnboardingRepositoryComponent {
    private final DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImpl = this;

    private Provider<DelayedOnboardingDatabase> getDelayedOnboardingDatabaseProvider;

    private Provider<Application> getApplicationProvider;

    private Provider<DelayedOnboardingRepository> providesDelayedOnboardingRepositoryProvider;

    private Provider<SelfieScanModuleRepository> providesSelfieScanModuleRepositoryProvider;

    private Provider<IdScanModuleRepository> providesIdScanModuleRepositoryProvider;

    private Provider<ProcessIdModuleRepository> providesProcessIdModuleRepositoryProvider;

    private Provider<DocumentScanModuleRepository> providesDocumentScanModuleRepositoryProvider;

    /**
     * Kept because getFaceMatchModuleRepository reads the database straight from BaseComponent
     * instead of through a provider field.
     */
    private final BaseComponent component;

    DelayedOnboardingRepositoryComponentImpl(DelayedOnboardingRepositoryModule module,
        BaseComponent component) {
      this.component = component;
      initProviders(module, component);
    }

    /**
     * The two adapter providers must be assigned first, since each factory create call captures
     * those provider objects. Nothing is read from BaseComponent here; that happens on the first
     * get of a repository.
     */
    private void initProviders(DelayedOnboardingRepositoryModule module, BaseComponent component) {
      this.getDelayedOnboardingDatabaseProvider = new GetDelayedOnboardingDatabaseProvider(component);
      this.getApplicationProvider = new GetApplicationProvider(component);
      // DoubleCheck memoizes the factory: the first get builds the repository from the module,
      // database and Application, and every later get on this component returns that same
      // instance, even across threads.
      this.providesDelayedOnboardingRepositoryProvider = DoubleCheck.<DelayedOnboardingRepository>provider(DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory.create(module, getDelayedOnboardingDatabaseProvider, getApplicationProvider));
      // The selfie, ID, process-ID and document-scan repositories below need only the database,
      // and each is cached the same way.
      this.providesSelfieScanModuleRepositoryProvider = DoubleCheck.<SelfieScanModuleRepository>provider(DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory.create(module, getDelayedOnboardingDatabaseProvider));
      this.providesIdScanModuleRepositoryProvider = DoubleCheck.<IdScanModuleRepository>provider(DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory.create(module, getDelayedOnboardingDatabaseProvider));
      this.providesProcessIdModuleRepositoryProvider = DoubleCheck.<ProcessIdModuleRepository>provider(DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory.create(module, getDelayedOnboardingDatabaseProvider));
      this.providesDocumentScanModuleRepositoryProvider = DoubleCheck.<DocumentScanModuleRepository>provider(DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory.create(module, getDelayedOnboardingDatabaseProvider));
    }

    @Override
    public DelayedOnboardingRepository getDelayedOnboardingRepository() {
      return providesDelayedOnboardingRepositoryProvider.get();
    }

    @Override
    public SelfieScanModuleRepository getSelfieScanModuleRepository() {
      return providesSelfieScanModuleRepositoryProvider.get();
    }

    @Override
    public IdScanModuleRepository getIdScanModuleRepository() {
      return providesIdScanModuleRepositoryProvider.get();
    }

    @Override
    public ProcessIdModuleRepository getProcessIdModuleRepository() {
      return providesProcessIdModuleRepositoryProvider.get();
    }

    @Override
    public DocumentScanModuleRepository getDocumentScanModuleRepository() {
      return providesDocumentScanModuleRepositoryProvider.get();
    }

    /**
     * Not cached: every call builds a new FaceMatchModuleRepository. Repeated calls therefore
     * return distinct objects sharing whatever database BaseComponent returns.
     */
    @Override
    public FaceMatchModuleRepository getFaceMatchModuleRepository() {
      // checkNotNullFromComponent throws NullPointerException if BaseComponent returns a null
      // database.
      return new FaceMatchModuleRepository(Preconditions.checkNotNullFromComponent(component.getDelayedOnboardingDatabase()));
    }

    /**
     * Adapts BaseComponent's getApplication into a Provider so the repository factory can take it
     * like any other dependency. It stores no value, so BaseComponent is asked again on every get.
     */
    static final class GetApplicationProvider implements Provider<Application> {
      private final BaseComponent component;

      GetApplicationProvider(BaseComponent component) {
        this.component = component;
      }

      @Override
      public Application get() {
        // A null Application from BaseComponent fails here with NullPointerException instead of
        // reaching the repository.
        return Preconditions.checkNotNullFromComponent(component.getApplication());
      }
    }

    /**
     * Same adapter for the database, shared by all five cached repository factories.
     */
    static final class GetDelayedOnboardingDatabaseProvider implements Provider<DelayedOnboardingDatabase> {
      private final BaseComponent component;

      GetDelayedOnboardingDatabaseProvider(BaseComponent component) {
        this.component = component;
      }

      @Override
      public DelayedOnboardingDatabase get() {
        // Fails with NullPointerException if BaseComponent has no database to give, at the first
        // get of whichever repository needs it.
        return Preconditions.checkNotNullFromComponent(component.getDelayedOnboardingDatabase());
      }
    }
  }
}
