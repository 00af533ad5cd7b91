package com.evmedor.ifdive.data.bpsonar.model

import android.arch.lifecycle.ViewModel

/**
 * Scope of the sonar setting pages; the settings themselves live in BpSonarManager.renderAgents.
 */
class BpSonarViewModel : ViewModel()
