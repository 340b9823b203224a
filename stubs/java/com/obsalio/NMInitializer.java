package com.obsalio;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Obsalio SDK's start-up initializer; the stand-in SDK needs no setting up. */
public final class NMInitializer implements Initializer<Obsalio> {
    @Override
    public Obsalio create(Context context) {
        return null;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
