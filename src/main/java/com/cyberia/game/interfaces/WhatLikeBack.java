/*
 * Callback delivering a WhatLikeBean list holder through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.WhatLikeBean;

public interface WhatLikeBack {
    void getCallBack(WhatLikeBean data);
}
