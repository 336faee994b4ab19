package app.imaging2;

/** A message that carries no data of its own. */
interface ChoiceItem {
}
