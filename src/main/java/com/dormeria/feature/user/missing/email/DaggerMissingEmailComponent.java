/*
 * Builds the missing-email view model from a BaseComponent and a UserActionsComponent, and the
 * Builder requires both. Each missingEmailViewModel call creates a profile-reading action over the
 * base component's service. It pairs that action with the edit-profile action from the user
 * actions component to make a new DefaultMissingEmailViewModel.
 */
package com.dormeria.feature.user.missing.email;

import com.dormeria.BaseComponent;
import com.dormeria.domain.user.actions.UserActionsComponent;
import com.dormeria.lib.user.actions.DefaultGetUserProfileAction;

import dagger.internal.Preconditions;

public final class DaggerMissingEmailComponent {
    private DaggerMissingEmailComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class MissingEmailComponentImpl implements MissingEmailComponent {
        private final UserActionsComponent userActionsComponent;


        private final BaseComponent baseComponent;

        private final MissingEmailComponentImpl missingEmailComponentImpl = this;


        private MissingEmailComponentImpl(BaseComponent baseComponentParam, UserActionsComponent userActionsComponentParam) {



            this.baseComponent = baseComponentParam;
            this.userActionsComponent = userActionsComponentParam;
        }


        private DefaultGetUserProfileAction defaultGetUserProfileAction() {
            // A new profile action is made for every view model. checkNotNullFromComponent throws
            // if the base component returns a null service.
            return new DefaultGetUserProfileAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
        }

        private DefaultMissingEmailViewModel defaultMissingEmailViewModel() {
            // Reading the profile is wired here, while editing comes from the
            // UserActionsComponent. That is why both components must be set before build.
            return new DefaultMissingEmailViewModel(defaultGetUserProfileAction(), Preconditions.checkNotNullFromComponent(userActionsComponent.editUserProfileAction()));
        }

        @Override
        public MissingEmailViewModel missingEmailViewModel() {
            return defaultMissingEmailViewModel();
        }
    }

    public static final class Builder {
        private BaseComponent baseComponent;

        private UserActionsComponent userActionsComponent;

        private Builder() {
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }

        public Builder userActionsComponent(UserActionsComponent userActionsComponent) {
            this.userActionsComponent = Preconditions.checkNotNull(userActionsComponent);
            return this;
        }

        /**
         * Components cannot be given defaults. If either one was never set,
         * checkBuilderRequirement throws IllegalStateException naming the missing class.
         */
        public MissingEmailComponent build() {
            Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
            Preconditions.checkBuilderRequirement(userActionsComponent, UserActionsComponent.class);
            return new MissingEmailComponentImpl(baseComponent, userActionsComponent);
        }
    }
}
