/*
 * Builds the app's Koin dependency graph. Each get() is resolved by constructor parameter type
 * when the instance is created. Each entry has its own lifetime, so switching between single and
 * factory changes whether consumers share state.
 */
package com.elrotra.cygnatureesign.di

import com.elrotra.cygnatureesign.repository.DialogOtpRepository
import com.elrotra.cygnatureesign.repository.DocumentDetailRepository
import com.elrotra.cygnatureesign.repository.DocumentListRepository
import com.elrotra.cygnatureesign.repository.RateExperienceRepository
import com.elrotra.cygnatureesign.repository.SignDocumentRepository
import com.elrotra.cygnatureesign.repository.UserListRepository
import com.elrotra.cygnatureesign.ui.common.CommonViewModel
import com.elrotra.cygnatureesign.ui.dialogs.DialogProvider
import com.elrotra.cygnatureesign.ui.documentDetail.DocumentDetailViewModel
import com.elrotra.cygnatureesign.ui.documentListing.DocumentListViewModel
import com.elrotra.cygnatureesign.ui.otp.DialogOTPViewModel
import com.elrotra.cygnatureesign.ui.rateExperience.RateExperienceViewModel
import com.elrotra.cygnatureesign.ui.signDocument.SignDocumentViewModel
import com.elrotra.cygnatureesign.ui.userList.UserListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // factory builds a new DialogProvider on every injection, so no two consumers share one
    // instance.
    factory {
        DialogProvider()
    }

    // single keeps one UserListRepository for the whole Koin context, and every consumer receives
    // it.
    single {
        UserListRepository(get())
    }

    single {
        DocumentListRepository(get())
    }

    factory {
        // Both get() calls resolve by the types of the constructor's two parameters, each time a
        // new repository is built.
        DocumentDetailRepository(get(), get())
    }

    factory {
        DialogOtpRepository(get())
    }
    factory {
        SignDocumentRepository(get())
    }
    factory {
        RateExperienceRepository(get())
    }
    //-------------------------------------------------------------ViewModel---------------------------------------------------------------

    viewModel {
        // viewModel ties each instance to its ViewModelStoreOwner, so it survives configuration
        // changes and is cleared with that owner.
        CommonViewModel()
    }

    viewModel {
        UserListViewModel(get())
    }

    viewModel {
        DocumentListViewModel(get())
    }

    viewModel {
        DocumentDetailViewModel(get())
    }

    viewModel {
        SignDocumentViewModel(get())
    }

    viewModel {
        DialogOTPViewModel(get())
    }

    viewModel {
        RateExperienceViewModel(get())
    }
}
