/*
 * Nests an empty P interface and a V interface combining IView with StatusPageSetting.V.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import com.velratro.tmc.base.mvp.IView
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting

class PlaneInternationalContrast {
    interface P

    interface V : IView, StatusPageSetting.V
}
