/*
 * Feeds SignDocumentViewModel.setUpModel a response that Gson parses from inline JSON, and checks
 * the model it builds for two pages. Each annotation goes to the page given by its p value and to
 * the list for its kind, with its properties read into typed fields. savedUserFields and the
 * document width pass through unchanged. When the third argument is false, the pages keep their
 * images but get no fields.
 */
package com.elrotra.cygnatureesign

import com.elrotra.cygnatureesign.data.datasources.api.SignDocumentService
import com.elrotra.cygnatureesign.data.entity.response.AllPagesResponse.Data.Page
import com.elrotra.cygnatureesign.data.entity.response.SignDocumentResponse
import com.elrotra.cygnatureesign.repository.SignDocumentRepository
import com.elrotra.cygnatureesign.ui.signDocument.SignDocumentViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/** How setUpModel turns the server's annotations into the pages' per-kind fields. */
class SetUpModelTest {
    /**
     * setUpModel is handed its data directly, so no server runs; the base URL only has to be one
     * Retrofit's builder accepts.
     */
    private val viewModel = SignDocumentViewModel(SignDocumentRepository(
        Retrofit.Builder().baseUrl("http://localhost/").build().create(SignDocumentService::class.java)))

    private val data = Gson().fromJson("""{"documentData": {"width": 612, "height": 792, "totalPages": 2,
        "savedUserFields": [{"imageData": "c2ln", "fieldType": 1}]},
      "annotations": [
        {"Id": "t", "p": 1, "fieldType": "TextField", "properties": [
          {"inputPropertyId": "label", "value": "Number"}, {"inputPropertyId": "isMandatory", "value": "true"},
          {"inputPropertyId": "textGravity", "value": "19"}, {"inputPropertyId": "inputType", "value": "1"},
          {"inputPropertyId": "limitType", "value": "2"}, {"inputPropertyId": "inputLimit", "value": "8"},
          {"inputPropertyId": "validation", "message": "Digits only"},
          {"inputPropertyId": "validation", "message": "Exactly {character}"}]},
        {"Id": "d", "p": 2, "Itype": "DropDown", "properties": [{"inputPropertyId": "defaultOption", "value": "B"},
          {"inputPropertyId": "option", "value": "A"}, {"inputPropertyId": "option", "value": "B"}]},
        {"Id": "g", "p": 2, "fieldType": "CheckBoxGroup", "properties": [{"inputPropertyId": "groupName", "value": "x"},
          {"inputPropertyId": "groupValidation", "value": "2", "message": "Tick all"}]},
        {"Id": "n", "p": 2, "fieldType": "Name"}, {"Id": "s", "p": 1, "fieldType": "Signature"}]}""",
        SignDocumentResponse.Data::class.java)
    /**
     * The page numbers match the annotations' p values 1 and 2; the images are only names to
     * compare.
     */
    private val pages = listOf(Page(1, "p1.png"), Page(2, "p2.png"))

    @Test
    fun fieldsGoToTheirPageAndKindWithTheirProperties() {
        val model = viewModel.setUpModel(data, pages, true)
        // Destructuring needs at least two pages.
        val (page1, page2) = model.pages!!
        // Page one's plain annotations list holds only the signature s; the text field t goes to
        // its own list.
        assertEquals(listOf("s"), page1.annotations.map { it.id })
        val text = page1.textFieldAnnotations.single()
        // textGravity and inputLimit come out as Ints, while inputType and limitType stay the
        // strings given.
        assertEquals(listOf("Number", true, 19, "1", "2", 8), listOf(text.label, text.isMandatory, text.textGravity,
            text.inputType, text.limitType, text.inputLimit))
        // Both validation properties are kept in order, read from message rather than value.
        assertEquals(listOf("Digits only", "Exactly {character}"), text.validationMessages)
        // The dropdown's kind is under the Itype key, not fieldType, yet it still lands in
        // dropDownAnnotations, with its options in order.
        val dropDown = page2.dropDownAnnotations.single()
        assertEquals(listOf("A", "B"), dropDown.options)
        assertEquals("B", dropDown.defaultOption)
        val group = page2.checkboxGroupAnnotations.single()
        // groupValidation takes the property's value, and validationMessage takes its message.
        assertEquals(listOf("x", "2", "Tick all"), listOf(group.groupName, group.groupValidation, group.validationMessage))
        val name = page2.nameAnnotations.single()
        // The name field has no properties, so it gets the defaults: not mandatory, gravity 17.
        assertEquals(false, name.isMandatory)
        assertEquals(17, name.textGravity)
        assertEquals("c2ln", model.savedUserFields!!.single().imageData)
        // width is read from documentData as a Float.
        assertEquals(612f, model.width)
    }

    @Test
    fun aPreviewHasThePagesWithoutFields() {
        val model = viewModel.setUpModel(data, pages, false)
        assertEquals(listOf("p1.png", "p2.png"), model.pages!!.map { it.image })
        assertTrue(model.pages!!.all { it.annotations.isEmpty() && it.textFieldAnnotations.isEmpty() && it.nameAnnotations.isEmpty() })
    }
}
