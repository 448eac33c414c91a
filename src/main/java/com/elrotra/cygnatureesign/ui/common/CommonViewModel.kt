/*
 * Concrete RxViewModel adding nothing, for screens needing only the base state handling.
 */
package com.elrotra.cygnatureesign.ui.common

import com.elrotra.cygnatureesign.utils.RxViewModel

class CommonViewModel : RxViewModel()
