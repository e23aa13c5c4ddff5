// Stand-in for the consent SDK's preference-centre model (the SDK is not served): a consent group
// with its subgroups and sections, each holding options; status is "ACTIVE" or "OPT_OUT".
package app.tasks.consent.center.ui.model

class ConsentOption(val id: String, var status: String)

class ConsentSubgroup(val id: String, val options: List<Any>)

class ConsentSection(val title: String, val options: List<Any>)

class ConsentGroup(
    val id: String,
    var status: String,
    val subgroups: List<Any> = emptyList(),
    val sections: List<Any> = emptyList()
)
