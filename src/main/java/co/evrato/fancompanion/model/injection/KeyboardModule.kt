/*
 * Dagger module that passes a PaypalEmailActivity up to ActivityModule's constructor.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.ui.PaypalEmailActivity
import dagger.Module

@Module
class KeyboardModule(activity: PaypalEmailActivity) :
        ActivityModule<PaypalEmailActivity>(activity)
