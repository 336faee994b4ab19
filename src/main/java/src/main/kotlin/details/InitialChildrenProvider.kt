package details

// Initial stack of DefaultDetailsRoot
object InitialChildrenProvider {
    /**
     * Used only when no saved stack exists, so the flow starts with just Detail.
     */
    val instance: () -> List<DefaultDetailsRoot.Config> = { listOf(DefaultDetailsRoot.Config.Detail) }
}
