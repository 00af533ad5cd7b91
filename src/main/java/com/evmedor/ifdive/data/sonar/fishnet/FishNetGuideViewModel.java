package com.evmedor.ifdive.data.sonar.fishnet;

import android.arch.lifecycle.ViewModel;

import app.livedata.DefaultValueLiveData;
import app.storage.KeyValueStore;

import kotlin.Metadata;

import android.support.annotation.NonNull;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\n\u0010\u000bJ\u0006\u0010\u0003\u001a\u00020\u0002R\u001f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0006\u0010\u0007\u001a\u0004\b\b\u0010\t\u00a8\u0006\f"},
        d2 = {"Lcom/evmedor/ifdive/data/sonar/fishnet/FishNetGuideViewModel;", "Landroid/arch/lifecycle/t;", "Lkotlin/l2;", "b", "Lu0/a;", "", "isShowGuide", "Lu0/a;", "a", "()Lu0/a;", "<init>", "()V", "app_appRelease"},
        k = 1,
        mv = {1, 5, 1}
)
public final class FishNetGuideViewModel extends ViewModel {
    @NonNull
    private final DefaultValueLiveData<Boolean> isShowGuide = new DefaultValueLiveData<>(false);

    @NonNull
    public final DefaultValueLiveData<Boolean> getIsShowGuide() {
        return this.isShowGuide;
    }

    public final void hideGuide() {
        KeyValueStore.getInstance().putBoolean("is_show_fish_net_detection_guide", false);
        this.isShowGuide.setValue(false);
    }
}
