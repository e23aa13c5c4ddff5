package com.welvozo.squishedpea.shop.view.adapter
