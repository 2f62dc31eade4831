// Stand-in for the NetEase IM UIKit common UI (com.netease.yunxin.kit.common, not served): the
// kit's view-model base, an AndroidX ViewModel.
package com.netease.yunxin.kit.common.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
