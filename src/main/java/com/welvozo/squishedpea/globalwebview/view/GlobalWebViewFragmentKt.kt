package com.welvozo.squishedpea.globalwebview.view
