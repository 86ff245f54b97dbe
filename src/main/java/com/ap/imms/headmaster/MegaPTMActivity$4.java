package com.ap.imms.headmaster;
