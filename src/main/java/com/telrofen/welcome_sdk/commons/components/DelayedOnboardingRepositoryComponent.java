/*
 * Declares getters for the repositories the delayed onboarding stores its data in. One covers the
 * session as a whole, and one each covers the selfie, ID scan, process ID, document scan and face
 * match modules. Callers ask for the one matching the module they persist, and no call order is
 * required.
 */
package com.telrofen.welcome_sdk.commons.components;

import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

/**
 * Gives the delayed (offline) onboarding its repositories: the session entry and one per module.
 */
public interface DelayedOnboardingRepositoryComponent {
    /**
     * The session-level store, separate from the five per-module stores below.
     */
    DelayedOnboardingRepository getDelayedOnboardingRepository();

    SelfieScanModuleRepository getSelfieScanModuleRepository();

    IdScanModuleRepository getIdScanModuleRepository();

    ProcessIdModuleRepository getProcessIdModuleRepository();

    DocumentScanModuleRepository getDocumentScanModuleRepository();

    FaceMatchModuleRepository getFaceMatchModuleRepository();
}
