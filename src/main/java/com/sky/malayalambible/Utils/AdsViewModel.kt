package com.sky.malayalambible.Utils

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// The state of the subscription screen's rewarded ad: loading, loaded (isSuccess) or failed (isError).
class AdsViewModel : ViewModel() {
    private val _rewardAdState = MutableStateFlow(AdState())
    val rewardAdState: StateFlow<AdState> = _rewardAdState.asStateFlow()

    fun updateRewardAdState(state: AdState) {
        _rewardAdState.value = state
    }
}
