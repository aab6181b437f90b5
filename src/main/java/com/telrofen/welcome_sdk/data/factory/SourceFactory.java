package com.telrofen.welcome_sdk.data.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SourceFactory implements Factory<DataSource> {
    private static int nextSeed;
    private static int lastSeed = 1;
    private final DataModule component;

    @Override   // javax.inject.Provider
    public final DataSource get() {
        int remainder = 2 % 2;
        int counter = lastSeed + 43;
        nextSeed = counter % 128;
        if (counter % 2 != 0) {
            this.provideSource();
            throw null;
        }
        return this.provideSource();
    }

    private SourceFactory(DataModule component) {
        this.component = component;
    }

    private DataSource provideSource() {
        int remainder = 2 % 2;
        int counter = nextSeed + 43;
        lastSeed = counter % 128;
        DataSource source;
        if (counter % 2 == 0) {
            source = requireSource(this.component);
            int trap = 97 / 0;
        } else {
            source = requireSource(this.component);
        }
        int nextCounter = nextSeed + 119;
        lastSeed = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            int trap = 31 / 0;
        }
        return source;
    }

    public static SourceFactory create(DataModule component) {
        int remainder = 2 % 2;
        SourceFactory sourceFactory = new SourceFactory(component);
        int counter = nextSeed + 77;
        lastSeed = counter % 128;
        if (counter % 2 == 0) {
            int trap = 9 / 0;
        }
        return sourceFactory;
    }

    private static DataSource requireSource(DataModule component) {
        int remainder = 2 % 2;
        int counter = lastSeed + 91;
        nextSeed = counter % 128;
        int parity = counter % 2;
        DataSource source = Preconditions.checkNotNullFromProvides(component.provideDataSource());
        if (parity != 0) {
            int trap = 70 / 0;
        }
        int nextCounter = nextSeed + 53;
        lastSeed = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            int trap = 89 / 0;
        }
        return source;
    }
}
