package com.telrofen.welcome_sdk.data.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<CipherHelper> {
    private static int seedA = 1;
    private static int seedB;
    private final DataModule component;
    private final Provider<DataSource> provider;

    @Override   // javax.inject.Provider
    public final CipherHelper get() {
        int remainder = 2 % 2;
        int counter = seedB + 21;
        seedA = counter % 128;
        if (counter % 2 == 0) {
            this.buildRepository();
            throw null;
        }
        CipherHelper helper = this.buildRepository();
        int nextCounter = seedA + 119;
        seedB = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            int trap = 70 / 0;
        }
        return helper;
    }

    private RepositoryFactory(DataModule component, Provider<DataSource> dependencyProvider) {
        this.component = component;
        this.provider = dependencyProvider;
    }

    private CipherHelper buildRepository() {
        int remainder = 2 % 2;
        int counter = seedB + 39;
        seedA = counter % 128;
        int parity = counter % 2;
        CipherHelper helper = bindRepository(this.component, this.provider.get());
        int nextCounter = seedA + 121;
        seedB = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return helper;
    }

    public static RepositoryFactory create(DataModule component, Provider<DataSource> dependencyProvider) {
        int remainder = 2 % 2;
        RepositoryFactory factory = new RepositoryFactory(component, dependencyProvider);
        int counter = seedA + 25;
        seedB = counter % 128;
        int parity = counter % 2;
        return factory;
    }

    private static CipherHelper bindRepository(DataModule component, DataSource dependency) {
        int remainder = 2 % 2;
        int counter = seedA + 79;
        seedB = counter % 128;
        int parity = counter % 2;
        CipherHelper helper = Preconditions.checkNotNullFromProvides(component.provideCipherHelper(dependency));
        int nextCounter = seedA + 41;
        seedB = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return helper;
    }
}
