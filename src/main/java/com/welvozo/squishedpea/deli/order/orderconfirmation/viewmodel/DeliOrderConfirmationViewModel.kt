package com.welvozo.squishedpea.deli.order.orderconfirmation.viewmodel

import androidx.lifecycle.ViewModel

/** The deli order confirmation screen's model. */
class DeliOrderConfirmationViewModel : ViewModel()
