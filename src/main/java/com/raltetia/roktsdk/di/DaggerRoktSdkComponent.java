/*
 * Builds the graph for one placement screen. factory() hands out a Factory whose create checks the
 * app graph, partner info, plugin id and identifier for null and wraps them, with the lifecycle,
 * in one component. That component returns the partner info it was given. Each getViewModelFactory
 * call returns a new factory that builds a RoktViewModel from those same values, with the
 * identifier passed as the view model's execute id.
 */
package com.raltetia.roktsdk.di;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.raltetia.core.di.ViewModelFactory;
import com.raltetia.core.utilities.FontFamilyStoreImpl;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.di.application.AppProvider;
import com.raltetia.roktsdk.ui.RoktViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import java.util.Collections;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRoktSdkComponent {
  // The constructor is private, so factory() is the only way in.
  private DaggerRoktSdkComponent() {
  }

  public static RoktSdkComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RoktSdkComponent.Factory {
    @Override
    public RoktSdkComponent create(AppProvider appComponent, PartnerDataInfo partnerDataInfo,
        String pluginId, String identifier, Lifecycle tempExecuteLifecycle) {
      // tempExecuteLifecycle is not checked here, which matches its nullable type in the Kotlin
      // factory; any other null argument throws before a component exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(partnerDataInfo);
      Preconditions.checkNotNull(pluginId);
      Preconditions.checkNotNull(identifier);
      return new RoktSdkComponentImpl(appComponent, partnerDataInfo, pluginId, identifier, tempExecuteLifecycle);
    }
  }

  private static final class RoktSdkComponentImpl implements RoktSdkComponent {
    private final AppProvider appComponent;

    private final PartnerDataInfo partnerDataInfo;

    private final String pluginId;

    private final String identifier;

    private final Lifecycle tempExecuteLifecycle;

    private final RoktSdkComponentImpl roktSdkComponentImpl = this;

    private RoktSdkComponentImpl(AppProvider appComponentParam, PartnerDataInfo partnerDataInfoParam,
        String pluginIdParam, String identifierParam, Lifecycle tempExecuteLifecycleParam) {
      this.appComponent = appComponentParam;
      this.partnerDataInfo = partnerDataInfoParam;
      this.pluginId = pluginIdParam;
      this.identifier = identifierParam;
      this.tempExecuteLifecycle = tempExecuteLifecycleParam;
    }

    private RoktViewModel roktViewModel(SavedStateHandle savedStateHandle) {
      // Each call makes a new view model, whose init at once reads the execute's saved state under
      // identifier. The font store starts from an empty map, and savedStateHandle is not passed
      // on.
      return new RoktViewModel(appComponent, partnerDataInfo, pluginId, identifier, new FontFamilyStoreImpl(Collections.<String, Object>emptyMap()));
    }

    @Override
    public PartnerDataInfo getPartnerInfo() {
      return partnerDataInfo;
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory() {
        @Override
        public <VM extends ViewModel> VM create(Class<VM> clazz, SavedStateHandle savedStateHandle) {
          // The match is by exact class identity, so a subclass of RoktViewModel, like any other
          // class, reaches the exception below.
          if (clazz == RoktViewModel.class) {
            return (VM) roktViewModel(savedStateHandle);
          }
          throw new IllegalArgumentException("Unknown view model " + clazz.getName());
        }
      };
    }
  }
}
