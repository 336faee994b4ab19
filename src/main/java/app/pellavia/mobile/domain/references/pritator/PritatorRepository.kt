package app.pellavia.mobile.domain.references.pritator

interface PritatorRepository {

}
