package com.welvozo.squishedpea.save.view.adapter

/** The weekly ad details' qualifying products adapter, under the name the click dispatchers use. */
typealias WeeklyAdsDetailsQualifyingAdapter = WeeklyAdDetailsAdapter
