package com.raltetia.data.impl.repository.mapper
